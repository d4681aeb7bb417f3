/*
 * Supplies the Room machinery behind DnsBookmarkDatabase. On a new file, its open helper creates
 * the DnsModel table and stores the schema hash. On an existing file, it validates the seven
 * columns. In onOpen it keeps the database and starts invalidation tracking. daoQueryDNS builds
 * one bookmark DAO per database object, and clearAllTables empties and compacts the file.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DnsBookmarkDatabase_Impl extends DnsBookmarkDatabase {
    /**
     * Volatile, so the DAO assigned inside the lock is seen fully constructed by threads that read
     * it without locking.
     */
    private volatile DaoQueryDNSBookmark _daoQueryDNSBookmark;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches @Database. The identity hash passed below is compared
        // with the one stored in the file to detect a schema change.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Dns_Bookmark is a nullable INTEGER because the entity field is a boxed Boolean,
                // which Room stores as 0 or 1. Every column here must match onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DnsModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DnsName` TEXT, `DnsPrimary` TEXT, `DnsSecondary` TEXT, `Country_code` TEXT, `Country` TEXT, `Dns_Bookmark` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE leaves exactly one row under this key. The stored hash must
                // equal the identity hash given to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c71d4e08a9b25f36d2c8e1f4a06b7d93')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only DnsModel is dropped; registered callbacks then hear of the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `DnsModel`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onDestructiveMigration(_db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onCreate(_db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is kept and tracking is set up before callbacks run, so callback
                // code can already use both.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onOpen(_db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text sync triggers before a migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 7 fits the seven columns. Only id is not null and in the primary key,
                // at position 1; all the others are nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsDnsModel = new HashMap<>(7);
                _columnsDnsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("DnsName", new TableInfo.Column("DnsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("DnsPrimary", new TableInfo.Column("DnsPrimary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("DnsSecondary", new TableInfo.Column("DnsSecondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("Country_code", new TableInfo.Column("Country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDnsModel.put("Dns_Bookmark", new TableInfo.Column("Dns_Bookmark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDnsModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDnsModel = new HashSet<>(0);
                final TableInfo _infoDnsModel = new TableInfo("DnsModel", _columnsDnsModel, _foreignKeysDnsModel, _indicesDnsModel);
                // Reads the table as it is in the file. equals also compares foreign keys and
                // indices, so any renamed, retyped or extra column fails.
                final TableInfo _existingDnsModel = TableInfo.read(_db, "DnsModel");
                if (!_infoDnsModel.equals(_existingDnsModel)) {
                    // A false result makes Room refuse the open and report both table shapes.
                    return new RoomOpenHelper.ValidationResult(false, "DnsModel(com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel).\n Expected:\n"
                            + _infoDnsModel + "\n Found:\n" + _existingDnsModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c71d4e08a9b25f36d2c8e1f4a06b7d93", "5e0b9f27c4d81a63f9e2b7c05d4a1e86");
        // The helper opens the file named in the configuration, which comes from the name given to
        // Room.databaseBuilder.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // DnsModel is the only observed table. No shadow tables or views exist, so both maps are
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DnsModel");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, despite allowMainThreadQueries on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DnsModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs once the transaction has ended. VACUUM runs only when no outer transaction is
            // open, since SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DaoQueryDNSBookmark.class, DaoQueryDNSBookmark_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public DaoQueryDNSBookmark daoQueryDNS() {
        // The fast path returns the existing DAO without locking. The recheck inside the lock
        // keeps two racing threads from each creating one.
        if (_daoQueryDNSBookmark != null) {
            return _daoQueryDNSBookmark;
        }
        synchronized (this) {
            if (_daoQueryDNSBookmark == null) {
                _daoQueryDNSBookmark = new DaoQueryDNSBookmark_Impl(this);
            }
            return _daoQueryDNSBookmark;
        }
    }
}
