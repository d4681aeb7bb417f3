/*
 * Declares insert, delete-all and read-all for the country table. Reading an empty table gives an
 * empty list.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DaoQueryCountry {
    @Insert
    void insertDataCountry(CountryModel data);

    @Query("DELETE FROM CountryModel")
    void delDataCountry();

    @Query("SELECT * FROM CountryModel")
    List<CountryModel> getListCountry();
}
