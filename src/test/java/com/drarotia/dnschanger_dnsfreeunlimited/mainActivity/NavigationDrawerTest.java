/*
 * Drives the main screen's navigation drawer and checks the dialog that each menu item opens:
 * information, policy, share and rate. Each test launches the main activity through AppRun and
 * picks an item with choose. It then inspects the newest dialog and the intents the activity
 * recorded as started. AppRun.reset runs after every test.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.PolicyDialog;
import com.galsanex.baseandroidlib.custom.adapter.AttributionIconAdapter;
import com.galsanex.baseandroidlib.custom.view.AttributionIconListView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    /**
     * The store page address. Share puts it into the chooser's inner intent as EXTRA_TEXT, and
     * rate opens it when no store app resolves the market: link.
     */
    private static final String WEB_LINK = "http://play.google.com/store/apps/details?id=com.drarotia.dnschanger_dnsfreeunlimited";

    @After
    public void tearDown() {
        AppRun.reset();
    }

    /** Opens the drawer with the toolbar's navigation button (unless open) and chooses the item. */
    private static Dialog choose(MainActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The loop stops as soon as the drawer reports open, so a drawer that is already open is
        // never clicked shut. It clicks each ImageButton child of the toolbar, which is how the
        // navigation button sits among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount() && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                // The drawer slides open by a scroller animation. Ten steps of 100 ms of clock,
                // each followed by computeScroll, drive it to its end without real time passing.
                for (int step = 0; step < 10; step++) {
                    AppRun.advance(100);
                    drawer.computeScroll();
                }
            }
        }
        // Fails here, before any menu action runs, if the toolbar had no ImageButton or the slide
        // did not finish.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Gives the menu action and the dialog it shows 500 ms of clock before the newest dialog
        // is read.
        AppRun.advance(500);
        // getLatestDialog returns the last dialog shown anywhere, so this is the item's dialog
        // only if nothing else showed one in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void informationShowsVersionAndAttributionsAndCloses() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            Dialog info = choose(main.get(), R.id.infomation);
            assertEquals("Version", text(info, R.id.tv_app_version_title));
            assertEquals("1.0.5", text(info, R.id.tv_app_version));
            // The attribution list is reached as the fourth child (index 3) of the layout that
            // holds the close button, so reordering that layout breaks this lookup.
            RecyclerView attributions = (RecyclerView) ((ViewGroup) info.findViewById(R.id.cv_close).getParent()).getChildAt(3);
            assertEquals(2, attributions.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition returns null for a row that is not laid out;
            // position 0 is laid out once the dialog shows.
            AttributionIconAdapter.MyViewHolder row = (AttributionIconAdapter.MyViewHolder) attributions.findViewHolderForAdapterPosition(0);
            assertEquals("App and screen icons: placeholder shapes made for this build", row.vName.getText().toString());
            assertEquals(4, row.vData.getAdapter().getItemCount());
            // The first icon of the first group must carry a colour filter; a null filter fails
            // here.
            assertTrue(((ImageView) row.vData.getChildAt(0).findViewById(R.id.iv_icon)).getColorFilter() != null);

            info.findViewById(R.id.cv_close).performClick();
            assertFalse(info.isShowing());
            // Made in code, with no list named, it shows none.
            assertNull(new AttributionIconListView(main.get()).getAdapter());
        }
    }

    @Test
    public void policyShowsItsArgumentsAndAgreeCloses() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            Dialog policy = choose(main.get(), R.id.policy);
            String content = text(policy, R.id.tv_policy_content);
            // Each fragment is also passed as the assertion message, so a failure names the piece
            // that is missing from the text.
            for (String part : new String[]{"Example Studio built DNS Changer", "2021-09-05", "write to developer@mail.example."}) {
                assertTrue(part, content.contains(part));
            }
            policy.findViewById(R.id.bt_policy_agree).performClick();
            assertFalse(policy.isShowing());

            // A one-element array lets the lambda increment a captured counter, because Java
            // lambdas capture only effectively final locals.
            int[] agreed = {0};
            ((PolicyDialog) policy).show(R.drawable.ic_app, "Dev", "App", "today", "dev@example.org", () -> agreed[0]++);
            assertTrue(text(policy, R.id.tv_policy_content).startsWith("Dev built App"));
            policy.findViewById(R.id.bt_policy_agree).performClick();
            assertEquals(1, agreed[0]);
            assertFalse(policy.isShowing());
        }
    }

    @Test
    public void shareOpensTheChooserAndRateTheStore() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            Dialog share = choose(main.get(), R.id.share);
            assertEquals("Share", text(share, R.id.tv_title));
            assertEquals("Share DNS Changer with your friends.", text(share, R.id.tv_message));
            // The negative button is hidden, so positive is the only choice.
            assertEquals(View.GONE, share.findViewById(R.id.cv_negative).getVisibility());
            share.findViewById(R.id.cv_positive).performClick();
            assertFalse(share.isShowing());
            // getNextStartedActivity takes the oldest recorded start, so the chooser must be the
            // first activity started in this test.
            Intent chooser = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real send intent under EXTRA_INTENT, and the link travels as
            // that inner intent's EXTRA_TEXT.
            assertEquals(WEB_LINK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

            Dialog rate = choose(main.get(), R.id.rate);
            assertEquals("Rate", text(rate, R.id.tv_title));
            assertEquals("Enjoying DNS Changer? Please take a moment to rate it.", text(rate, R.id.tv_message));
            assertEquals("Rate", text(rate, R.id.tv_positive));
            rate.findViewById(R.id.cv_positive).performClick();
            assertFalse(rate.isShowing());
            // Robolectric does not check by default whether any activity resolves an intent, so
            // the market: link is recorded as started.
            assertEquals("market://details?id=com.drarotia.dnschanger_dnsfreeunlimited", shadowOf(main.get()).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void rateFallsBackToTheWebLinkWithoutAStoreApp() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            // With checkActivities(true), startActivity throws ActivityNotFoundException for an
            // intent that no registered activity resolves. The market: link therefore fails, as on
            // a device without a store app.
            shadowOf(main.get().getApplication()).checkActivities(true);
            ShadowPackageManager packages = shadowOf(main.get().getPackageManager());
            // A browser activity is registered for VIEW on http and https so that the web link
            // resolves; without it the fallback would find no activity either.
            ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
            packages.addActivityIfNotPresent(browser);
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            web.addDataScheme("https");
            packages.addIntentFilterForActivity(browser, web);

            choose(main.get(), R.id.rate).findViewById(R.id.cv_positive).performClick();
            // Passing requires the web link to be the first start recorded, not the market: one.
            assertEquals(WEB_LINK, shadowOf(main.get()).getNextStartedActivity().getDataString());
        }
    }
}
