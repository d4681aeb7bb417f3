/*
 * Builds one shared Room database for bookmarked DNS entries on the first request and hands out
 * its DAO.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;

/**
 * The bookmarked DNS entries, in a DnsModel table of their own database.
 */
@Database(entities = {DnsModel.class}, version = 1, exportSchema = false)
public abstract class DnsBookmarkDatabase extends RoomDatabase {
    private static DnsBookmarkDatabase instance;

    public abstract DaoQueryDNSBookmark daoQueryDNS();

    // Synchronized so that concurrent first calls build only one instance. It holds the
    // application context rather than the caller's, and the builder lets DAO calls run on the main
    // thread.
    public static synchronized DnsBookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DnsBookmarkDatabase.class, Cons.NameDataBaseBookmark)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
