/*
 * Builds one shared Room database for the country table on the first request and hands out its
 * DAO.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;

/**
 * The country codes and names read from res/raw/iso3166.
 */
@Database(entities = {CountryModel.class}, version = 1, exportSchema = false)
public abstract class CountryDatabase extends RoomDatabase {
    private static CountryDatabase instance;

    public abstract DaoQueryCountry daoQueryCountry();

    // Synchronized so that concurrent first calls build only one instance. It keeps the
    // application context, and it allows DAO calls to run on the main thread.
    public static synchronized CountryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), CountryDatabase.class, Cons.NameDataBaseCountry)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
