/*
 * Saves and reads one Long under the key "Date" in the private preferences file named by
 * Cons.refetchData. getInstance hands out a lazily created shared instance.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;

public class DateRefetchData{
    public static DateRefetchData instance;
    public static DateRefetchData getInstance() {
        if(instance == null) {
            instance = new DateRefetchData();
        }
        return instance;
    }

    public void saved(Activity context, Long date) {
        SharedPreferences shared = context.getSharedPreferences(Cons.refetchData, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putLong("Date", date);
        // apply() writes to disk in the background, but a following get already sees the new value
        // through the in-memory preferences.
        editor.apply();
    }

    public Long get(Activity context) {
        SharedPreferences shared = context.getSharedPreferences(Cons.refetchData, Context.MODE_PRIVATE);
        // Before anything has been saved, this returns 1, not null.
        return shared.getLong("Date", 1L);
    }
}
