/*
 * Declares the bookmark database's DnsModel queries. @Delete and @Update match rows by id.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DaoQueryDNSBookmark {
    @Insert
    void insertDataDnsBookmark(DnsModel... data);

    @Delete
    void deleteDataDnsBookmark(DnsModel data);

    @Update
    void updateDnsBookmark(DnsModel... data);

    @Query("DELETE FROM DnsModel")
    void delDataDnsBookmark();

    /**
     * Deletes every row whose DnsPrimary equals the argument, so duplicates all go. A null
     * argument matches no row, since = NULL is never true in SQL.
     */
    @Query("DELETE FROM DnsModel WHERE DnsPrimary = :primary")
    void deleteByDnsPrimary(String primary);

    /**
     * Returns only the first row, or null if the table is empty.
     */
    @Query("SELECT * FROM DnsModel")
    DnsModel getDnsBookmark();

    @Query("SELECT * FROM DnsModel")
    List<DnsModel> getListDnsBookmark();
}
