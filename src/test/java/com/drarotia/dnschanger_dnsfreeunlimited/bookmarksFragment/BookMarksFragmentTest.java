/*
 * Robolectric tests of the bookmark star on the DNS list screen. Each test opens MainActivity and
 * then ListDNSActivity through AppRun, clicks stars on rows of tab 0 (the list) or tab 1 (the
 * bookmarks), and then checks three things: the bookmark table, the drawable the star asked Glide
 * for, and the bookmarks tab's row count. The first test checks that turning a star off removes by
 * primary address. The second checks that the list table and the bookmark table stay apart across
 * visits, and that closed screens leave no observers on ListenerChangedBookmark's subjects. The
 * third checks that the bookmarks tab sorts by name and that a tap picks a DNS.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DaoQueryDNSBookmark;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.DNSListAdapter;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.subjects.Subject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BookMarksFragmentTest {

    /**
     * AppRun.reset runs after every test, so the next test's state does not depend on the stars,
     * tables or screens this one left behind.
     */
    @After
    public void tearDown() {
        AppRun.reset();
    }

    /**
     * Finds the RecyclerView of the fragment at index tab, taking fragment order as tab order; tab
     * 1 holds dns_rv and the other tabs hold rv_dns, so the id must match the index passed.
     */
    private static RecyclerView rows(ListDNSActivity activity, int tab) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(tab == 1 ? R.id.dns_rv : R.id.rv_dns);
    }

    /**
     * AppRun.advance(100) runs before the lookup. The holder comes back null for a position that
     * is not laid out, and the field read then throws, so callers scroll a far row into view
     * first.
     */
    private static ImageView star(RecyclerView rows, int position) {
        AppRun.advance(100);
        return ((DNSListAdapter.MyViewHolder) rows.findViewHolderForAdapterPosition(position)).mBtDnsBookMarks;
    }

    /** The drawable the row asked Glide to show in its star. */
    private static Object shown(ImageView star) {
        // Reads the private model field of the Glide target kept in the view's tag under
        // glide_custom_view_target_tag; callers compare it with drawable resource ids.
        return ReflectionHelpers.getField(star.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    @Test
    public void starTogglesTheBookmarkAndOffRemovesOnlyThatPrimary() {
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            DaoQueryDNSBookmark bookmarks = DnsBookmarkDatabase.getInstance(activity).daoQueryDNS();
            RecyclerView dns = rows(activity, 0);
            RecyclerView marks = rows(activity, 1);
            // Eleven rows is the loaded list tab: the same names as DOWNLOADED in
            // DNSListFragmentTest, with AdGuard DNS first by name.
            AppRun.waitFor(() -> dns.getAdapter() != null && dns.getAdapter().getItemCount() == 11);

            ImageView star = star(dns, 0);
            // The table is read on the next line with no wait, so the star click stores the row
            // before it returns; only the bookmarks tab's update is waited for.
            star.performClick();
            List<DnsModel> stored = bookmarks.getListDnsBookmark();
            assertEquals(1, stored.size());
            assertEquals("AdGuard DNS", stored.get(0).getDnsName());
            AppRun.waitFor(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1);
            // The same ImageView is checked after each click, so the star is rebound in place: the
            // filled drawable when on, the plain one when off.
            assertEquals(R.drawable.ic_button_favorited_foreground, shown(star));
            star(dns, 0).performClick();
            assertEquals(0, bookmarks.getListDnsBookmark().size());
            assertEquals(R.drawable.ic_button_favorite_foreground, shown(star));
            AppRun.waitFor(() -> marks.getAdapter().getItemCount() == 0);

            // Two DNS sharing only a name: off removes by primary address, so only that one goes.
            dns.setAdapter(new DNSListAdapter(activity, new ArrayList<>(Arrays.asList(
                    new DnsModel("Twin", "192.0.2.1", null, "JP", "Japan"),
                    new DnsModel("Twin", "198.51.100.1", null, "DE", "Germany"))), Cons.DnsList));
            // The two rows have the same name but different primaries, and both are starred on so
            // that the table holds two entries.
            star(dns, 0).performClick();
            star(dns, 1).performClick();
            assertEquals(2, bookmarks.getListDnsBookmark().size());
            star(dns, 0).performClick();
            stored = bookmarks.getListDnsBookmark();
            assertEquals(1, stored.size());
            assertEquals("198.51.100.1", stored.get(0).getDnsPrimary());
            AppRun.waitFor(() -> marks.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void starOnALaterVisitAndOffInTheBookmarksTabKeepTheTwoTablesApart() {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            DnsDatabase listTable = DnsDatabase.getInstance(main.get());
            // Each pass opens a fresh list screen, waits for 11 rows and for 3 rows in the list
            // table, then stars the named row.
            for (String name : new String[]{"AdGuard DNS", "Example Networks"}) {
                try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                    RecyclerView dns = rows(list.get(), 0);
                    AppRun.waitFor(() -> dns.getAdapter() != null && dns.getAdapter().getItemCount() == 11
                            && listTable.daoQueryDNS().getListDns().size() == 3);
                    // The adapter's private list gives the position of the row with that name;
                    // scrolling there makes its holder exist for star().
                    List<DnsModel> shown = ReflectionHelpers.getField(dns.getAdapter(), "mArraylistDnsModel");
                    int position = shown.stream().map(DnsModel::getDnsName).collect(Collectors.toList()).indexOf(name);
                    dns.scrollToPosition(position);
                    star(dns, position).performClick();
                }
            }
            // The second visit reads the list from its table (ids 1 to 3) while bookmark 1 exists.
            assertEquals(2, DnsBookmarkDatabase.getInstance(main.get()).daoQueryDNS().getListDnsBookmark().size());
            // Off in the bookmarks tab leaves the list table's rows as they are.
            try (ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
                ((TabLayout) list.get().findViewById(R.id.tablayout)).getTabAt(1).select();
                AppRun.advance(1000);
                // Row 0 of the bookmarks tab is AdGuard DNS, since that tab sorts by name; Example
                // Networks stays bookmarked.
                star(rows(list.get(), 1), 0).performClick();
            }
            assertEquals(1, DnsBookmarkDatabase.getInstance(main.get()).daoQueryDNS().getListDnsBookmark().size());
            // The list table still holds its three downloaded rows, Example Networks among them,
            // after a bookmark was removed.
            AppRun.waitFor(() -> listTable.daoQueryDNS().getListDns().size() == 3);
            assertEquals("[Demo ISP, Ltd., Example Networks, Sample Telecom]", listTable.daoQueryDNS().getListDns().stream()
                    .map(DnsModel::getDnsName).sorted().collect(Collectors.toList()).toString());
            // The closed screens' tabs no longer follow the bookmark changes.
            assertFalse(((Subject<Boolean>) ListenerChangedBookmark.getInstance().getBookmarkBoolean()).hasObservers());
            assertFalse(((Subject<Boolean>) ListenerChangedBookmark.getInstance().getDnsListBoolean()).hasObservers());
        }
    }

    @Test
    public void bookmarksTabListsByNameAndATapPicksTheDns() {
        // Zeta is inserted first, so a list kept in insertion order would put it at position 0.
        DnsModel[] marked = {new DnsModel("Zeta DNS", "192.0.2.1", null, "JP", "Japan"),
                new DnsModel("Alpha DNS", "198.51.100.1", null, "DE", "Germany")};
        for (DnsModel dns : marked) {
            // The bookmark flag is set on each model before the insert, since the tab shows what
            // the table holds.
            dns.setDns_Bookmark(true);
        }
        DnsBookmarkDatabase.getInstance(RuntimeEnvironment.getApplication()).daoQueryDNS().insertDataDnsBookmark(marked);
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
            RecyclerView marks = rows(activity, 1);
            AppRun.advance(1000);
            // Two rows, with Zeta at position 1: the tab orders by name, Alpha before Zeta.
            assertEquals(2, marks.getAdapter().getItemCount());
            assertEquals("Zeta DNS", ((DNSListAdapter.MyViewHolder) marks.findViewHolderForAdapterPosition(1)).mTvNameDns.getText().toString());
            // Tapping Alpha at position 0 stores it in the static ListDNSActivity.mDnsModel and
            // starts an activity for result, as HomeFragmentTest's consent helper answers.
            marks.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("Alpha DNS", ListDNSActivity.mDnsModel.getDnsName());
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }
}
