/*
 * Checks the third tab of the DNS list screen. It verifies the tab's title, the eight providers it
 * lists once loaded, that the progress dialog is gone and that pull-to-refresh ends. It also
 * checks that tapping a row asks for consent and, once that is granted, starts the service with
 * that row's DNS. The main and list activities are opened through AppRun and closed together by
 * try-with-resources.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    @Test
    public void thirdTabListsTheProvidersAndATapConnects() {
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            TabLayout tabs = activity.findViewById(R.id.tablayout);
            assertEquals("Recommended", tabs.getTabAt(2).getText().toString());
            tabs.getTabAt(2).select();
            AppRun.advance(1000);
            // Fragments are taken by index from the fragment manager, so index 2 relies on tab
            // order matching the order in which the fragments were added.
            RecommendFragment fragment = (RecommendFragment) activity.getSupportFragmentManager().getFragments().get(2);
            RecyclerView providers = fragment.getView().findViewById(R.id.rv_dns);
            assertEquals(8, providers.getAdapter().getItemCount());
            // ProgressBarHelper keeps its dialog in the private field mDialog, which is read by
            // reflection to confirm it is hidden after loading.
            assertFalse(((Dialog) ReflectionHelpers.getField(ProgressBarHelper.getInstance(), "mDialog")).isShowing());

            SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.swipeRefesh);
            refresh.setRefreshing(true);
            // SwipeRefreshLayout calls its listener only on a real swipe, so the private mListener
            // is invoked directly. setRefreshing(true) comes first so that the later false is a
            // real change made by the refresh.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
            AppRun.advance(1000);
            assertFalse(refresh.isRefreshing());

            providers.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The tap starts an activity for result; answering it with RESULT_OK lets the flow
            // continue as if the user agreed.
            ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
            // 3000 ms of clock lets the connect step run before the started service is read.
            AppRun.advance(3000);
            Intent service = shadowOf(activity).getNextStartedService();
            // Position 1 is the second provider, and the service receives it as a serializable
            // DnsModel under Cons.CONNECT.
            assertEquals("Alternate DNS", ((DnsModel) service.getSerializableExtra(Cons.CONNECT)).getDnsName());
        }
    }
}
