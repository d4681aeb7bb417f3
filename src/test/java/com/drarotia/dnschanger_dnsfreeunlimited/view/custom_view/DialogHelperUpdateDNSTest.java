/*
 * Tests the add-DNS dialog on the list screen. A name plus a primary address stores a bookmarked
 * DNS, closes the dialog, selects that DNS and starts the consent activity. The primary field's
 * input filter keeps only well-formed IPv4 prefixes, and incomplete data shows a message while
 * storing nothing. Close asks for confirmation only once something has been typed. The helpers
 * open the dialog, close it, read the newest notification text and type key by key.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperUpdateDNSTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    private static AlertDialog openAdd(ListDNSActivity activity) {
        activity.findViewById(R.id.bt_add_dns).performClick();
        AppRun.advance(100);
        // getLatestAlertDialog gives the newest AlertDialog, so this is the add dialog only if
        // nothing else opened after the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Add new DNS", ((TextView) dialog.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Add & Connect DNS", ((TextView) dialog.findViewById(R.id.tv_dns)).getText().toString());
        return dialog;
    }

    /** Closes the dialog with its close button; true when it closed without asking. */
    private static boolean closesAtOnce(AlertDialog dialog) {
        dialog.findViewById(R.id.bt_close).performClick();
        AppRun.advance(200);
        // If a cancel question had opened, it would be the latest AlertDialog and this would
        // return false.
        return !dialog.isShowing() && ShadowAlertDialog.getLatestAlertDialog() == dialog;
    }

    private static String topMessage() {
        // Reads the newest dialog of any kind, which is the notification that shows the message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString();
    }

    /** Types the text key by key, as the input filter sees it. */
    private static String type(AlertDialog dialog, int field, String keys) {
        EditText text = dialog.findViewById(field);
        for (char key : keys.toCharArray()) {
            // Appending one character at a time runs the input filter once per keystroke against
            // the text so far; setText would pass the whole string through in one go.
            text.append(String.valueOf(key));
        }
        return text.getText().toString();
    }

    @Test
    public void addStoresABookmarkClosesAndPicksTheDns() {
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            assertTrue(closesAtOnce(openAdd(activity)));

            AlertDialog dialog = openAdd(activity);
            type(dialog, R.id.et_name_dns, "My DNS");
            type(dialog, R.id.ed_primary_dns, "10.0.0.1");
            dialog.findViewById(R.id.bt_dns).performClick();
            AppRun.advance(200);
            assertFalse(dialog.isShowing());
            List<DnsModel> stored = DnsBookmarkDatabase.getInstance(activity).daoQueryDNS().getListDnsBookmark();
            assertEquals(1, stored.size());
            assertEquals("10.0.0.1", stored.get(0).getDnsPrimary());
            assertTrue(stored.get(0).getDns_Bookmark());
            // The static ListDNSActivity.mDnsModel holds the DNS that was picked.
            assertEquals("My DNS", ListDNSActivity.mDnsModel.getDnsName());
            // Connecting starts the consent activity for result.
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    @Test
    public void primaryTakesPartialIPv4FieldsAreCheckedAndCloseAsksOnlyAfterTyping() {
        try (ActivityController<MainActivity> main = AppRun.launchMain();
             ActivityController<ListDNSActivity> list = AppRun.openList(main.get())) {
            ListDNSActivity activity = list.get();
            AlertDialog dialog = openAdd(activity);
            // Traced: 2, 5, 5 give 255; the 6 is rejected because 2556 exceeds 255; then "." and 0
            // are kept; the first "." is kept and the second is rejected as an empty part, leaving
            // "255.0.".
            assertEquals("255.0.", type(dialog, R.id.ed_primary_dns, "2556.0.."));
            // Continuing from "255.0.": 1 and "." are kept, then 2 and 5 give 25; the 6 is
            // rejected as 256, and the final "." is rejected because four parts already exist.
            assertEquals("255.0.1.25", type(dialog, R.id.ed_primary_dns, "1.256."));

            dialog.findViewById(R.id.bt_dns).performClick();
            // The name is still empty, so the dialog stays and shows the message.
            assertEquals("Please enter all information!", topMessage());
            ((EditText) dialog.findViewById(R.id.ed_primary_dns)).setText("1.2");
            type(dialog, R.id.et_name_dns, "x");
            // Clears the recorded dialogs so topMessage reads the message from this second click
            // rather than from the first.
            ShadowDialog.reset();
            dialog.findViewById(R.id.bt_dns).performClick();
            assertEquals("Please enter all information!", topMessage());
            assertTrue(dialog.isShowing());
            assertEquals(0, DnsBookmarkDatabase.getInstance(activity).daoQueryDNS().getListDnsBookmark().size());

            // Text was typed, so close asks a question instead of closing.
            assertFalse(closesAtOnce(dialog));
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Want to cancel the changes?", shadowOf(ask).getMessage().toString());
            // The negative answer discards the changes and closes the add dialog too.
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppRun.advance(200);
            assertFalse(dialog.isShowing());

            // Nothing typed in the next one: its close closes at once.
            assertTrue(closesAtOnce(openAdd(activity)));
        }
    }
}
