/*
 * Stand-in for the StartApp ad SDK (an ad service, not served here): initialisation keeps
 * nothing and opens no connection.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, SDKAdPreferences preferences) {
    }
}
