/*
 * Robolectric tests of picking a DNS in ListDNSActivity. pick selects a tab, taps a row, answers
 * the VPN consent and returns the service start that was sent, or null if none was. The first test
 * follows one DNSService across three screens: a connect from the list tab, a switch from the
 * recommended tab while connected, and two refusals for bookmarks with bad primaries. The second
 * test pins the five-minute limit of checkTimeAdsConnect.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDNSActivityTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    private static String topMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString();
    }

    /**
     * Taps a row of a tab (list, bookmarks, recommended), answers the VPN consent as the user
     * would and returns the service start, if any.
     */
    private static Intent pick(ListDNSActivity activity, int tab, int row) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Tab 1 holds dns_rv and the other tabs hold rv_dns; fragments are taken in tab order.
        RecyclerView rows = activity.getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(tab == 1 ? R.id.dns_rv : R.id.rv_dns);
        // Waits until the adapter holds the wanted row, then gives the tab 600 ms before tapping
        // it.
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        AppRun.advance(600);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        AppRun.advance(3000);
        // After 3000 ms the service start is read; for a refused DNS it is null, which the third
        // screen asserts.
        return shadowOf(activity).getNextStartedService();
    }

    @Test
    public void pickConnectsThenSwitchesThenRefusesBadPrimaries() {
        Context context = RuntimeEnvironment.getApplication();
        // The two bookmarks have an empty and a three-part primary; sorted by name they are rows 0
        // and 1 of the bookmarks tab.
        DnsBookmarkDatabase.getInstance(context).daoQueryDNS().insertDataDnsBookmark(
                new DnsModel("Blank", "", null, "Other country"), new DnsModel("Typo", "1.2.3", null, "Other country"));
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            ServiceController<DNSService> service;
            long adShown;
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                Intent start = pick(list.get(), 0, 0);
                DnsModel first = (DnsModel) start.getSerializableExtra(Cons.CONNECT);
                assertEquals(first.getDnsName(), SharePreferencesUtils.getInstance().getDns(context, "lastdnschoosen").getDnsName());
                // The service is built by hand from the first start intent, and that same
                // controller receives every later command.
                service = Robolectric.buildService(DNSService.class, start).create().startCommand(0, 1);
                AppRun.advance(1000);
                assertEquals("Connected DNS success!", topMessage());
                // The screen is still open 1000 ms after the start but is finishing 2200 ms later.
                assertFalse(list.get().isFinishing());
                AppRun.advance(2200);
                assertTrue(list.get().isFinishing());
                adShown = SharePreferencesUtils.getLongData(context, Cons.START_IO_ID_CONNECT);
                assertNotEquals(0L, adShown);
            }
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                // Row 1 of tab 2 is Alternate DNS; the service is running, so it is sent under
                // RECONNECT, not CONNECT.
                Intent start = pick(list.get(), 2, 1);
                assertFalse(start.hasExtra(Cons.CONNECT));
                assertEquals("Alternate DNS", ((DnsModel) start.getSerializableExtra(Cons.RECONNECT)).getDnsName());
                assertEquals("Alternate DNS", SharePreferencesUtils.getInstance().getDns(context, "lastdnschoosen").getDnsName());
                service.withIntent(start).startCommand(0, 2);
                Object config = ReflectionHelpers.getField(ReflectionHelpers.getField(service.get(), "builder"), "mConfig");
                // The service's builder now holds the addresses of the DNS switched to.
                assertEquals("[198.101.242.72, 23.253.163.53]", ReflectionHelpers.getField(config, "dnsServers").toString());
                List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
                // The last broadcast is BROADCASTUI with RECONNECT as its message.
                Intent broadcast = broadcasts.get(broadcasts.size() - 1);
                assertEquals(Cons.BROADCASTUI, broadcast.getAction());
                assertEquals(Cons.RECONNECT, broadcast.getStringExtra(Cons.MESSAGE));
                AppRun.advance(1000);
                assertEquals("Connected DNS success!", topMessage());
                AppRun.advance(2200);
                assertTrue(list.get().isFinishing());
                // The ad timestamp saved on the first connect is unchanged after the switch.
                assertEquals(adShown, SharePreferencesUtils.getLongData(context, Cons.START_IO_ID_CONNECT));
            }
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                for (int row = 0; row < 2; row++) {
                    assertNull(pick(list.get(), 1, row));
                    assertEquals("Please enter a valid DNS1", topMessage());
                }
                // After both refusals and 5000 ms more, the screen has not finished.
                AppRun.advance(5000);
                assertFalse(list.get().isFinishing());
            }
            service.destroy();
        }
    }

    @Test
    public void connectAdWaitsFiveMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // 300,001 ms ago passes the check and 299,000 ms does not.
        SharePreferencesUtils.saveLongData(context, "t", now - 300_001);
        assertTrue(ListDNSActivity.checkTimeAdsConnect(context, "t"));
        SharePreferencesUtils.saveLongData(context, "t", now - 299_000);
        assertFalse(ListDNSActivity.checkTimeAdsConnect(context, "t"));
    }
}
