/*
 * Robolectric tests of where the list tab gets its rows. A first open downloads, shows the presets
 * plus the server's valid rows sorted by name, and stores three rows. Opens within four weeks of
 * the saved fetch date read the database, and later ones, like a pull to refresh, download again.
 * keep adds a row that only a database read shows, so each assertion tells which source filled the
 * list. A stopped server shows the presets only and stores nothing.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.DateRefetchData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DNSListFragmentTest {

    /**
     * Eight names in sorted order: what the list tab shows when nothing comes from the server.
     */
    private static final List<String> PRESETS = Arrays.asList("AdGuard DNS", "Alternate DNS", "CleanBrowsing",
            "Cloudflare", "Google", "OpenDNS Home", "Quad9", "Verisign");
    /** The presets and the stand-in's rows from known countries with valid addresses, by name. */
    private static final List<String> DOWNLOADED = Arrays.asList("AdGuard DNS", "Alternate DNS", "CleanBrowsing",
            "Cloudflare", "Demo ISP, Ltd.", "Example Networks", "Google", "OpenDNS Home", "Quad9", "Sample Telecom", "Verisign");
    /**
     * 604800000 ms is one week, so this is four weeks in milliseconds.
     */
    private static final long FOUR_WEEKS = 4 * 604800000L;

    @After
    public void tearDown() {
        AppRun.reset();
    }

    private static DNSListFragment fragment(ActivityController<ListDNSActivity> list) {
        return (DNSListFragment) list.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Waits for the list tab's first list and returns the names it shows. */
    private static List<String> shown(ActivityController<ListDNSActivity> list) {
        // Waits for the adapter, then reads the names from its private mArraylistDnsModel in shown
        // order.
        RecyclerView rv = fragment(list).getView().findViewById(R.id.rv_dns);
        AppRun.waitFor(() -> rv.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (DnsModel row : ReflectionHelpers.<List<DnsModel>>getField(rv.getAdapter(), "mArraylistDnsModel")) {
            names.add(row.getDnsName());
        }
        return names;
    }

    /**
     * Advances 1000 ms, then tells whether the shared loading dialog is still up.
     */
    private static boolean loading() {
        AppRun.advance(1000);
        return ((Dialog) ReflectionHelpers.getField(ProgressBarHelper.getInstance(), "mDialog")).isShowing();
    }

    private static List<DnsModel> stored(MainActivity main) {
        return DnsDatabase.getInstance(main).daoQueryDNS().getListDns();
    }

    /** Puts a row in the database that only a read of the database shows and a download deletes. */
    private static List<String> keep(MainActivity main, List<String> shown) {
        DnsDatabase.getInstance(main).daoQueryDNS().insertDataDns(new DnsModel("Kept DNS", "192.0.2.99", null, "US", "United States"));
        List<String> expected = new ArrayList<>(shown);
        // Kept DNS sorts right after Google: in DOWNLOADED, Google is at 6 and Kept goes to 7,
        // before OpenDNS Home.
        expected.add(expected.indexOf("Google") + 1, "Kept DNS");
        return expected;
    }

    @Test
    public void listTabDownloadsShowsSortedStoresRereadsAndRefreshes() throws Exception {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(DOWNLOADED, shown(list));
                assertFalse(loading());
                AppRun.waitFor(() -> stored(main.get()).size() == 3);
                DnsModel quoted = stored(main.get()).stream().filter(row -> row.getDnsPrimary().equals("203.0.113.30")).findFirst().get();
                assertEquals("Demo ISP, Ltd. JP Japan", quoted.getDnsName() + " " + quoted.getCountry_code() + " " + quoted.getCountry());
            }
            List<String> fromDatabase = keep(main.get(), DOWNLOADED);
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(fromDatabase, shown(list));

                SwipeRefreshLayout refresh = fragment(list).getView().findViewById(R.id.swipeRefesh);
                refresh.setRefreshing(true);
                // setRefreshing does not call the listener, so the test reads it from the layout
                // and calls onRefresh itself.
                ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
                AppRun.waitFor(() -> !refresh.isRefreshing());
                assertEquals(DOWNLOADED, shown(list));
            }
        }
    }

    @Test
    public void readsTheDatabaseWithinFourWeeksAndDownloadsAfter() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            List<String> fromDatabase = keep(main.get(), PRESETS);
            // A fetch one minute inside four weeks makes the open read the database; one minute
            // past four weeks, it downloads.
            DateRefetchData.getInstance().saved(main.get(), System.currentTimeMillis() - FOUR_WEEKS + 60_000);
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(fromDatabase, shown(list));
            }
            DateRefetchData.getInstance().saved(main.get(), System.currentTimeMillis() - FOUR_WEEKS - 60_000);
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(DOWNLOADED, shown(list));
            }
        }
    }

    @Test
    public void serverDownShowsThePresetsAndTheNextOpenDownloads() throws Exception {
        // The server class is loaded by name from the system class loader, and its static stop and
        // start are called by reflection.
        Class<?> standIn = ClassLoader.getSystemClassLoader().loadClass("com.drarotia.dnschanger_dnsfreeunlimited.NameserverStandIn");
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            standIn.getMethod("stop").invoke(null);
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(PRESETS, shown(list));
                assertFalse(loading());
                assertTrue(stored(main.get()).isEmpty());
            } finally {
                // start runs in finally, so the next open, and later tests, can reach the server
                // even if an assertion failed.
                standIn.getMethod("start").invoke(null);
            }
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                assertEquals(DOWNLOADED, shown(list));
            }
        }
    }
}
