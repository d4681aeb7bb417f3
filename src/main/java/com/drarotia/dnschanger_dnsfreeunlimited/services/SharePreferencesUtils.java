/*
 * Reads and writes app settings in one private preferences file named by PREFS_NAME. The static
 * helpers store long values, and the singleton's instance methods store a DnsModel as a Gson JSON
 * string under a key the caller gives.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

public class SharePreferencesUtils {

    public static final String PREFS_NAME = "Share";
    private static final SharePreferencesUtils INSTANCE = new SharePreferencesUtils();

    private SharePreferencesUtils() {
    }

    public static SharePreferencesUtils getInstance() {
        return INSTANCE;
    }

    // Save long value
    public static void saveLongData(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value).apply();
    }

    // Get long value
    public static long getLongData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as 0.
        return prefs.getLong(key, 0);
    }

    public void setDns(Context context, String key, DnsModel value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        String json = new Gson().toJson(value);
        edit.putString(key, json);
        // commit writes synchronously and its success result is ignored, unlike apply in
        // saveLongData, which writes in the background.
        edit.commit();
    }

    public DnsModel getDns(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(key, "");
        // A missing key yields an empty string, for which Gson returns null, so callers must
        // handle a null model.
        return new Gson().fromJson(json, DnsModel.class);
    }
}
