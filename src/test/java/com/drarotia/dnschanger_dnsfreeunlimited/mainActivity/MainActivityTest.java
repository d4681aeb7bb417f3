/*
 * Robolectric tests of MainActivity started through the launcher intent. The first start shows the
 * home title and button label and a thanks dialog, and fills the country table; a second start
 * shows no dialog. The main interstitial timestamp is saved on the first start and kept on a
 * second start, and checkTimeAds' five-minute limit is pinned.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is built from the package's launch intent, not a bare intent, and setup
        // takes it through to resumed.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @Test
    public void startShowsHomeThanksOnceAndFillsCountries() {
        try (ActivityController<MainActivity> first = launch()) {
            MainActivity activity = first.get();
            // Waits until the country table holds 249 rows before checking the screen.
            AppRun.waitFor(() -> CountryDatabase.getInstance(activity).daoQueryCountry().getListCountry().size() == 249);
            assertEquals("DNS Changer", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
            assertEquals("Tap to connect DNS", ((TextView) activity.findViewById(R.id.tv_change_dns)).getText().toString());
            // The latest dialog must be showing and carry the thanks string as its message.
            Dialog thanks = ShadowDialog.getLatestDialog();
            assertTrue(thanks.isShowing());
            assertEquals(activity.getString(R.string.thanks), ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        }
        // The dialog record is cleared, so a null on the second start means that start showed no
        // dialog.
        ShadowDialog.reset();
        try (ActivityController<MainActivity> second = launch()) {
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void interstitialAtMostOncePerFiveMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        // Each launch is closed at once; the second one, within five minutes of the first, must
        // leave the saved timestamp unchanged.
        launch().close();
        long shownAt = SharePreferencesUtils.getLongData(context, Cons.START_IO_ID_MAIN);
        assertNotEquals(0L, shownAt);
        launch().close();
        assertEquals(shownAt, SharePreferencesUtils.getLongData(context, Cons.START_IO_ID_MAIN));
        long now = System.currentTimeMillis();
        // 300,001 ms ago passes checkTimeAds and 299,000 ms does not.
        SharePreferencesUtils.saveLongData(context, "t", now - 300_001);
        assertTrue(MainActivity.checkTimeAds(context, "t"));
        SharePreferencesUtils.saveLongData(context, "t", now - 299_000);
        assertFalse(MainActivity.checkTimeAds(context, "t"));
    }
}
