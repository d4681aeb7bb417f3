/*
 * Stand-in for the StartApp ad SDK's interstitial (an ad service, not served here): no network
 * and no real ad. An ad shown with a listener is reported displayed and then hidden at once, as
 * if the user closed it, so the code that waits for the ad goes on.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd implements Ad {

    private final Context context;

    /**
     * Only keeps the context: callers construct it as a field, before the activity has one.
     */
    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public static boolean showAd(Context context) {
        return true;
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
