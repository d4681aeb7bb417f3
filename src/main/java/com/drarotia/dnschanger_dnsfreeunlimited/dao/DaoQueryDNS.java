/*
 * Declares inserts, key-based updates and deletes, clearing, and reads for the downloaded DNS
 * list.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DaoQueryDNS {
    @Insert
    void insertDataDns(DnsModel... data);

    @Delete
    void delDataDns(DnsModel data);

    @Update
    void updateDns(DnsModel... data);

    @Query("DELETE FROM DnsModel")
    void delDataDns();

    /**
     * Returns only the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM DnsModel")
    DnsModel getDns();

    @Query("SELECT * FROM DnsModel")
    List<DnsModel> getListDns();
}
