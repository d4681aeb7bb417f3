/*
 * Runs the country DAO calls against the given RoomDatabase. Writes use prepared statements held
 * for the DAO's life and run inside a transaction that rolls back if the statement throws. Reads
 * map each cursor row into a new CountryModel and close the cursor in every case.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import android.database.Cursor;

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
public final class DaoQueryCountry_Impl implements DaoQueryCountry {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryModel> __insertionAdapterOfCountryModel;

  private final SharedSQLiteStatement __preparedStmtOfDelDataCountry;

  public DaoQueryCountry_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryModel = new EntityInsertionAdapter<CountryModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id, for example 1 in
        // a fresh table. A non-zero id is stored as given, and OR ABORT makes a duplicate id
        // throw.
        return "INSERT OR ABORT INTO `CountryModel` (`id`,`Country_code`,`Country`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryModel value) {
        // Null strings are bound with bindNull, which keeps NULL in the column.
        stmt.bindLong(1, value.id);
        if (value.getCountry_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry_code());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfDelDataCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CountryModel";
        return _query;
      }
    };
  }

  @Override
  public void insertDataCountry(final CountryModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id that SQLite assigns is not written back into the passed object.
      __insertionAdapterOfCountryModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delDataCountry() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataCountry.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataCountry.release(_stmt);
    }
  }

  @Override
  public List<CountryModel> getListCountry() {
    final String _sql = "SELECT * FROM CountryModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Country_code");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "Country");
      // Sized from the row count. An empty table yields an empty list.
      final List<CountryModel> _result = new ArrayList<CountryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryModel _item;
        _item = new CountryModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setCountry_code(_cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
