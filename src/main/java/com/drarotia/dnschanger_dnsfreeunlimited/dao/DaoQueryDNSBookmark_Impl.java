/*
 * Maps DnsModel objects to rows of the DnsModel table and back for the bookmark queries, all
 * through the one RoomDatabase held in __db. The constructor builds each adapter and shared
 * statement once: insert, delete by id, full update by id, clear the table, and delete by primary
 * address. Every write asserts it is not in a suspending transaction, opens a transaction, runs
 * its statement, marks success and ends the transaction in a finally block, so a thrown error
 * rolls the work back. Both reads run the same unfiltered SELECT and differ only in returning the
 * first row or all rows.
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
public final class DaoQueryDNSBookmark_Impl implements DaoQueryDNSBookmark {
  // Every adapter and statement below is created against this database, and each method opens and
  // ends its transactions here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DnsModel> __insertionAdapterOfDnsModel;

  private final EntityDeletionOrUpdateAdapter<DnsModel> __deletionAdapterOfDnsModel;

  private final EntityDeletionOrUpdateAdapter<DnsModel> __updateAdapterOfDnsModel;

  private final SharedSQLiteStatement __preparedStmtOfDelDataDnsBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDnsPrimary;

  public DaoQueryDNSBookmark_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDnsModel = new EntityInsertionAdapter<DnsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new row id: id 0 is stored
        // under the next free id, while id 7 is stored as 7. OR ABORT makes a clash such as an
        // existing id throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `DnsModel` (`id`,`DnsName`,`DnsPrimary`,`DnsSecondary`,`Country_code`,`Country`,`Dns_Bookmark`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DnsModel value) {
        // Bind indexes must follow the column list above, from 1 for id to 7 for Dns_Bookmark; id
        // is a primitive, so it is never bound as NULL.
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
        // Stores the Boolean as an integer: TRUE becomes 1, FALSE becomes 0 and null stays NULL.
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
        // Only the id is matched, so the other fields of the object passed in have no effect on
        // which row goes.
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
        // Every column is rewritten, id included; the WHERE id comes from the same value.id, so
        // the row keeps its id.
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
        // Index 8 is the WHERE id and holds the same value as index 1.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDelDataDnsBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row of the table.
        final String _query = "DELETE FROM DnsModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDnsPrimary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument compares as `DnsPrimary = NULL`, which SQL never treats as true, so it
        // deletes no rows.
        final String _query = "DELETE FROM DnsModel WHERE DnsPrimary = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDataDnsBookmark(final DnsModel... data) {
    // Throws when called inside a suspending transaction, where a blocking call like this one must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every object is inserted in one transaction, so if one row fails the whole batch is rolled
      // back.
      __insertionAdapterOfDnsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction without setTransactionSuccessful having run rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataDnsBookmark(final DnsModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Whether any row was removed is not returned, so an object whose id is absent changes
      // nothing and reports nothing.
      __deletionAdapterOfDnsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDnsBookmark(final DnsModel... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per object; an object whose id matches no row is skipped without an
      // error.
      __updateAdapterOfDnsModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delDataDnsBookmark() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the one compiled statement when it is free; the release in the finally
    // block returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataDnsBookmark.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataDnsBookmark.release(_stmt);
    }
  }

  @Override
  public void deleteByDnsPrimary(final String primary) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDnsPrimary.acquire();
    // The query has one placeholder, at index 1.
    int _argIndex = 1;
    if (primary == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primary);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDnsPrimary.release(_stmt);
    }
  }

  @Override
  public DnsModel getDnsBookmark() {
    final String _sql = "SELECT * FROM DnsModel";
    // The query takes no arguments; release in the finally block gives it back to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDnsName = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsName");
      final int _cursorIndexOfDnsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsPrimary");
      final int _cursorIndexOfDnsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "DnsSecondary");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Country_code");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      final int _cursorIndexOfDnsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Dns_Bookmark");
      final DnsModel _result;
      // Only the first row is mapped, and without an ORDER BY the table decides which row that is;
      // an empty table returns null.
      if(_cursor.moveToFirst()) {
        _result = new DnsModel();
        // getInt reads the stored id as an int.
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
        // Any nonzero value reads as true: 1 gives true, 0 gives false and NULL stays null.
        _tmpDns_Bookmark = _tmp == null ? null : _tmp != 0;
        _result.setDns_Bookmark(_tmpDns_Bookmark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DnsModel> getListDnsBookmark() {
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
      // The list is sized to the row count up front.
      final List<DnsModel> _result = new ArrayList<DnsModel>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row; an empty table
      // yields an empty list, never null.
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

  // No type converters are needed, as every column maps straight to a string, int or Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
