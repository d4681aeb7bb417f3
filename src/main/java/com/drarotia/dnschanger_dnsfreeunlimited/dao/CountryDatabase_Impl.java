/*
 * Supplies the Room machinery behind CountryDatabase. On a new file, the helper from
 * createOpenHelper creates the CountryModel table and records the schema hash. On an existing
 * file, it checks the table against the expected columns. In onOpen it stores the database and
 * starts invalidation tracking. The DAO is built once per database object and runs its statements
 * through it.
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

public final class CountryDatabase_Impl extends CountryDatabase {
    /**
     * Volatile, so a DAO published inside the lock in daoQueryCountry is seen fully built by
     * readers that skip the lock.
     */
    private volatile DaoQueryCountry _daoQueryCountry;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches the @Database version. Room compares the stored identity hash with the
        // one passed below to decide whether the schema changed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This table shape must agree with the TableInfo built in onValidateSchema, which
                // checks existing files against it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Country_code` TEXT, `Country` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under this key. The hash written here must
                // equal the identity hash passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4d28e6f1b09c73e5a8d2f61b4c0e97d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CountryModel`");
                // mCallbacks is null when no callback was registered, hence the guard before each
                // loop.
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
                // The database is stored and tracking is started before callbacks run, so onOpen
                // callbacks can already query it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) cb.onOpen(_db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, not-null flag and primary-key position. id
                // is not null and first in the key; the two text columns are nullable with
                // position 0, outside the key.
                final HashMap<String, TableInfo.Column> _columnsCountryModel = new HashMap<>(3);
                _columnsCountryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryModel.put("Country_code", new TableInfo.Column("Country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryModel.put("Country", new TableInfo.Column("Country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryModel = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCountryModel = new HashSet<>(0);
                final TableInfo _infoCountryModel = new TableInfo("CountryModel", _columnsCountryModel, _foreignKeysCountryModel, _indicesCountryModel);
                // equals compares columns, foreign keys and indices, so a renamed, retyped or
                // extra column in the file fails the check.
                final TableInfo _existingCountryModel = TableInfo.read(_db, "CountryModel");
                if (!_infoCountryModel.equals(_existingCountryModel)) {
                    // An invalid result makes Room refuse the open, with this message showing the
                    // expected and found shapes.
                    return new RoomOpenHelper.ValidationResult(false, "CountryModel(com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel).\n Expected:\n"
                            + _infoCountryModel + "\n Found:\n" + _existingCountryModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a4d28e6f1b09c73e5a8d2f61b4c0e97d", "d60f3b8a2e7c14d59b0a6e3f8c21d74b");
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
        // Only CountryModel is observed. With no shadow tables or views, both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CountryModel");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, even though the builder allows main-thread DAO queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CountryModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction closes. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DaoQueryCountry.class, DaoQueryCountry_Impl.getRequiredConverters());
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
    public DaoQueryCountry daoQueryCountry() {
        // The unlocked read skips the lock once the DAO exists. The second check inside the lock
        // stops two threads from each building one.
        if (_daoQueryCountry != null) {
            return _daoQueryCountry;
        }
        synchronized (this) {
            if (_daoQueryCountry == null) {
                _daoQueryCountry = new DaoQueryCountry_Impl(this);
            }
            return _daoQueryCountry;
        }
    }
}
