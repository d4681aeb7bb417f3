/*
 * Row type for the country table. Room fills it through the no-argument constructor and the
 * setters; the @Ignore constructor is for building rows in code.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One ISO 3166 country: its code and its English name. Stored in the CountryModel table.
 */
@Entity(tableName = "CountryModel")
public class CountryModel {
    /**
     * Left at 0 for new rows, so the insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String Country_code;
    private String Country;

    public CountryModel() {
    }

    @Ignore
    public CountryModel(String country_code, String country) {
        this.Country_code = country_code;
        this.Country = country;
    }

    public String getCountry_code() {
        return Country_code;
    }

    public void setCountry_code(String country_code) {
        Country_code = country_code;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }
}
