/*
 * Tests the DNS list adapter's search filter, first through the list screen's search box against
 * tabs 0 and 1, then directly on an adapter. The screen test seeds two bookmarks before launching,
 * so both tabs have known row counts. Filtering completes later, so every check polls with
 * AppRun.waitFor until the counts match.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DNSListAdapterTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    /** The row count of a tab's own list (-1 before it has an adapter). */
    static int rows(ListDNSActivity activity, int tab) {
        View page = activity.getSupportFragmentManager().getFragments().get(tab).getView();
        // Tab 1's layout names its list dns_rv while the other tabs use rv_dns, so the id is
        // chosen by tab.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(tab == 1 ? R.id.dns_rv : R.id.rv_dns)).getAdapter();
        // Returning -1 keeps an unloaded list distinct from an empty one, so a waitFor on 0 rows
        // cannot pass early.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void searchBoxFiltersBothTabsAndItsClearIconShowsAllAgain() {
        // Inserted before launch so the screen reads them on its first load. The second model has
        // no secondary DNS (null) and carries a country name.
        DnsBookmarkDatabase.getInstance(RuntimeEnvironment.getApplication()).daoQueryDNS().insertDataDnsBookmark(
                new DnsModel("Google", "8.8.8.8", "8.8.4.4", "US"),
                new DnsModel("Sample Telecom", "198.51.100.20", null, "DE", "Germany"));
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            // Tab 0 loads 11 rows, and the two inserted bookmarks give tab 1 its 2.
            AppRun.waitFor(() -> rows(activity, 0) == 11);
            assertEquals(2, rows(activity, 1));
            View clear = activity.findViewById(R.id.ic_clean_search);
            assertEquals(View.GONE, clear.getVisibility());

            ((EditText) activity.findViewById(R.id.et_search)).setText("gerMANY");
            AppRun.waitFor(() -> rows(activity, 0) == 1 && rows(activity, 1) == 1);
            assertEquals(View.VISIBLE, clear.getVisibility());

            // The clear icon empties the box, which refilters to the full lists and hides the icon
            // again.
            clear.performClick();
            AppRun.waitFor(() -> rows(activity, 0) == 11 && rows(activity, 1) == 2);
            assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
            assertEquals(View.GONE, clear.getVisibility());
        }
    }

    @Test
    public void filterMatchesNameOrCountryInMode0AndTheCodeInMode1AndEmptyBringsAllBack() {
        DNSListAdapter adapter = new DNSListAdapter(null, new ArrayList<>(Arrays.asList(
                new DnsModel("Alpha", "192.0.2.1", null, "JP", "Japan"),
                new DnsModel("Japan Net", "192.0.2.2", null, "US", "United States"),
                new DnsModel("Beta", "192.0.2.3", null, "DE"))), Cons.DnsList);
        // Cons.modeSearch is static, so the mode set here stays in place after this test. Mode 0
        // matches name or country name: "jAPAN" hits Alpha by its country and Japan Net by its
        // name, giving 2 rows, while "jp" hits neither, giving 0. Mode 1 matches the code: "Jp"
        // hits only Alpha's JP, giving 1. An empty query restores all 3.
        Cons.modeSearch = 0;
        adapter.getFilter().filter("jAPAN");
        AppRun.waitFor(() -> adapter.getItemCount() == 2);
        adapter.getFilter().filter("jp");
        AppRun.waitFor(() -> adapter.getItemCount() == 0);
        Cons.modeSearch = 1;
        adapter.getFilter().filter("Jp");
        AppRun.waitFor(() -> adapter.getItemCount() == 1);
        adapter.getFilter().filter("");
        AppRun.waitFor(() -> adapter.getItemCount() == 3);
    }
}
