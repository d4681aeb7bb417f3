/*
 * Checks the country filter dialog on the DNS list screen. The dialog lists 249 countries, and
 * closing it leaves the 11-row list unchanged. Tapping a country filters the list to that
 * country's single row, while tapping a country with a null code changes nothing. It also shows
 * that a country table with too few rows is refilled to 249 before the dialog shows. openFilter
 * clicks the filter button and returns the newest dialog after checking its title.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DaoQueryCountry;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogFilterCountryTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    private static Dialog openFilter(ListDNSActivity activity) {
        activity.findViewById(R.id.bt_filter_dns).performClick();
        // 600 ms of clock lets the click's work finish and the dialog show before the newest
        // dialog is read.
        AppRun.advance(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Country Filter", ((TextView) dialog.findViewById(R.id.include_toolbar).findViewById(R.id.textViewTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void filterDialogListsCountriesItsCloseKeepsTheListAndATapKeepsThatCountry() {
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            RecyclerView dns = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_dns);
            // Waiting for an adapter holding 11 rows ensures the list is loaded before the later
            // counts are compared with it.
            AppRun.waitFor(() -> dns.getAdapter() != null && dns.getAdapter().getItemCount() == 11);

            Dialog dialog = openFilter(activity);
            RecyclerView countries = dialog.findViewById(R.id.rv_filter);
            assertEquals(249, countries.getAdapter().getItemCount());
            dialog.findViewById(R.id.ic_close_dialog_filter).performClick();
            AppRun.advance(200);
            assertFalse(dialog.isShowing());
            // Closing without a choice leaves the DNS list at 11.
            assertEquals(11, dns.getAdapter().getItemCount());

            // An incomplete table is emptied and refilled from iso3166 before the dialog shows.
            DaoQueryCountry table = CountryDatabase.getInstance(activity).daoQueryCountry();
            table.delDataCountry();
            // One row, far below 249, is enough to make the table count as incomplete.
            table.insertDataCountry(new CountryModel("JP", "Japan"));
            dialog = openFilter(activity);
            // The search below takes JP's index in this list as its position in the dialog's
            // adapter, so the two orders must agree.
            List<CountryModel> rows = table.getListCountry();
            assertEquals(249, rows.size());
            countries = dialog.findViewById(R.id.rv_filter);
            assertEquals(249, countries.getAdapter().getItemCount());
            int japan = 0;
            // The loop has no bound; if JP is absent, rows.get throws IndexOutOfBoundsException.
            while (!rows.get(japan).getCountry_code().equals("JP")) {
                japan++;
            }
            // A row far down the list is not laid out until it is scrolled to; otherwise
            // findViewHolderForAdapterPosition would return null.
            countries.scrollToPosition(japan);
            AppRun.advance(100);
            RecyclerView.ViewHolder row = countries.findViewHolderForAdapterPosition(japan);
            assertEquals("Japan", ((TextView) row.itemView.findViewById(R.id.text_country)).getText().toString());
            row.itemView.performClick();
            // Tapping Japan filters the DNS list to one row and closes the dialog.
            AppRun.waitFor(() -> dns.getAdapter().getItemCount() == 1);
            AppRun.advance(200);
            assertFalse(dialog.isShowing());

            // A country without a code is listed, and a tap on it changes nothing.
            DialogFilterCountry.getInstance().showDialog(activity, new ArrayList<>(Collections.singletonList(new CountryModel(null, "Nowhere"))));
            AppRun.advance(600);
            row = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_filter)).findViewHolderForAdapterPosition(0);
            assertEquals("Nowhere", ((TextView) row.itemView.findViewById(R.id.text_country)).getText().toString());
            row.itemView.performClick();
            AppRun.advance(200);
            // Still 1, the Japan filter from before, so the null-code tap applied no filter.
            assertEquals(1, dns.getAdapter().getItemCount());
        }
    }
}
