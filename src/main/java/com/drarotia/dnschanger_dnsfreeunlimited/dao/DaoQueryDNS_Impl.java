/*
 * Maps DnsModel objects to rows of the DnsModel table and back for the DNS queries, over the same
 * table the bookmark queries in DaoQueryDNSBookmark_Impl use. The constructor builds each adapter
 * and shared statement once: insert, delete by id, full update by id, and clear the table. Each
 * write runs in its own transaction that ends in a finally block and counts only if the statement
 * finished without throwing. Both reads run the same unfiltered SELECT and differ only in
 * returning the first row or all rows.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoQueryDNS_Impl implements DaoQueryDNS {
  // The database that owns every adapter and statement here and runs each transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DnsModel> __insertionAdapterOfDnsModel;

  private final EntityDeletionOrUpdateAdapter<DnsModel> __deletionAdapterOfDnsModel;

  private final EntityDeletionOrUpdateAdapter<DnsModel> __updateAdapterOfDnsModel;

  private final SharedSQLiteStatement __preparedStmtOfDelDataDns;

  public DaoQueryDNS_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDnsModel = new EntityInsertionAdapter<DnsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a fresh id, e.g. 0 becomes the
        // next free id while 12 stays 12; OR ABORT makes an id clash throw.
        return "INSERT OR ABORT INTO `DnsModel` (`id`,`DnsName`,`DnsPrimary`,`DnsSecondary`,`Country_code`,`Country`,`Dns_Bookmark`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsModel value) {
        // Bind positions 1 to 7 must match the column order in the INSERT above.
        stmt.bindLong(1, value.id);
        if (value.getDnsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDnsName());
        }
        if (value.getDnsPrimary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDnsPrimary());
        }
        if (value.getDnsSecondary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDnsSecondary());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry_code());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        final Integer _tmp;
        // Boolean to integer: true gives 1, false gives 0, null gives NULL.
        _tmp = value.getDns_Bookmark() == null ? null : (value.getDns_Bookmark() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDnsModel = new EntityDeletionOrUpdateAdapter<DnsModel>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id alone; the other fields are not checked.
        return "DELETE FROM `DnsModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDnsModel = new EntityDeletionOrUpdateAdapter<DnsModel>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are set and the row is matched on the id bound at index 8.
        return "UPDATE OR ABORT `DnsModel` SET `id` = ?,`DnsName` = ?,`DnsPrimary` = ?,`DnsSecondary` = ?,`Country_code` = ?,`Country` = ?,`Dns_Bookmark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsModel value) {
        stmt.bindLong(1, value.id);
        if (value.getDnsName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDnsName());
        }
        if (value.getDnsPrimary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDnsPrimary());
        }
        if (value.getDnsSecondary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDnsSecondary());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry_code());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        final Integer _tmp;
        _tmp = value.getDns_Bookmark() == null ? null : (value.getDns_Bookmark() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Same id as index 1, so the update never moves a row to a new id.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDelDataDns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of DnsModel, bookmark rows included, since both query sets use this one
        // table.
        final String _query = "DELETE FROM DnsModel";
        return _query;
      }
    };
  }

  @Override
  public void insertDataDns(final DnsModel... data) {
    // Fails fast when the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction: a failure on any element rolls back the elements
      // already inserted.
      __insertionAdapterOfDnsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delDataDns(final DnsModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id; an object whose id is not in the table leaves the table unchanged.
      __deletionAdapterOfDnsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDns(final DnsModel... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its own id; objects with no matching row are passed over.
      __updateAdapterOfDnsModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delDataDns() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is taken here and given back in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataDns.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataDns.release(_stmt);
    }
  }

  @Override
  public DnsModel getDns() {
    // No filter and no ORDER BY, so every row comes back in the table's own order.
    final String _sql = "SELECT * FROM DnsModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The call blocks on the calling thread until the query has run.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found once by name and throws if the column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDnsName = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsName");
      final int _cursorIndexOfDnsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsPrimary");
      final int _cursorIndexOfDnsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsSecondary");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Country_code");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfDnsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Dns_Bookmark");
      final DnsModel _result;
      // An empty table gives null; otherwise only the first row becomes the result.
      if(_cursor.moveToFirst()) {
        _result = new DnsModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setDnsName(_cursor.isNull(_cursorIndexOfDnsName) ? null : _cursor.getString(_cursorIndexOfDnsName));
        _result.setDnsPrimary(_cursor.isNull(_cursorIndexOfDnsPrimary) ? null : _cursor.getString(_cursorIndexOfDnsPrimary));
        _result.setDnsSecondary(_cursor.isNull(_cursorIndexOfDnsSecondary) ? null : _cursor.getString(_cursorIndexOfDnsSecondary));
        _result.setCountry_code(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDnsBookmark)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDnsBookmark);
        }
        Boolean _tmpDns_Bookmark;
        // Nonzero means true, zero means false, and NULL is passed on as null.
        _tmpDns_Bookmark = _tmp == null ? null : _tmp != 0;
        _result.setDns_Bookmark(_tmpDns_Bookmark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DnsModel> getListDns() {
    final String _sql = "SELECT * FROM DnsModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDnsName = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsName");
      final int _cursorIndexOfDnsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsPrimary");
      final int _cursorIndexOfDnsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsSecondary");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Country_code");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfDnsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Dns_Bookmark");
      // The capacity is set to the row count so the list does not grow while rows are added.
      final List<DnsModel> _result = new ArrayList<DnsModel>(_cursor.getCount());
      // moveToNext from the starting position reads the first row first, and an empty table leaves
      // the list empty.
      while(_cursor.moveToNext()) {
        final DnsModel _item;
        _item = new DnsModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setDnsName(_cursor.isNull(_cursorIndexOfDnsName) ? null : _cursor.getString(_cursorIndexOfDnsName));
        _item.setDnsPrimary(_cursor.isNull(_cursorIndexOfDnsPrimary) ? null : _cursor.getString(_cursorIndexOfDnsPrimary));
        _item.setDnsSecondary(_cursor.isNull(_cursorIndexOfDnsSecondary) ? null : _cursor.getString(_cursorIndexOfDnsSecondary));
        _item.setCountry_code(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDnsBookmark)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDnsBookmark);
        }
        Boolean _tmpDns_Bookmark;
        _tmpDns_Bookmark = _tmp == null ? null : _tmp != 0;
        _item.setDns_Bookmark(_tmpDns_Bookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
