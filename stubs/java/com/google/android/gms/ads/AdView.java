/*
 * Stand-in for Google Mobile Ads' AdView (an ad service, not served here): an empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
