/*
 * Builds one shared Room database for the downloaded DNS list on the first request and hands out
 * its DAO.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;

/**
 * The downloaded DNS list.
 */
@Database(entities = {DnsModel.class}, version = 1, exportSchema = false)
public abstract class DnsDatabase extends RoomDatabase {
    private static DnsDatabase instance;

    public abstract DaoQueryDNS daoQueryDNS();

    // Synchronized so that concurrent first calls build only one instance. It keeps the
    // application context, and DAO calls may run on the main thread.
    public static synchronized DnsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DnsDatabase.class, Cons.NameDataBase)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
