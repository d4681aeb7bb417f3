/*
 * Robolectric tests of the home screen's connect button and of DNSService. Each press is followed
 * by answering the VPN consent request with RESULT_OK. The first test then takes the service start
 * intent and runs DNSService by hand with it, checking the DNS servers, the foreground
 * notification, the button label and color, the saved last DNS, and the connect ad timestamp. The
 * second test checks four things: the loading dialog outlives an earlier hide, an empty or
 * malformed primary starts no service, a DNS set while running goes out as RECONNECT and the same
 * DNS again as DISCONNECT, and where HomeFragment.checkTimeAds' one-minute limit lies.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;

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

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void tearDown() {
        AppRun.reset();
    }

    /** Answers the VPN consent screen as the user would. */
    private static void consent(Activity activity) {
        // getNextStartedActivityForResult takes the pending request, so each call answers one
        // request, and a press that made none leaves null and throws here.
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
    }

    private static void press(Activity activity) {
        // Clicks the connect button and then answers the consent it asks for; every press in these
        // tests expects that request.
        activity.findViewById(R.id.bt_change_dns).performClick();
        consent(activity);
    }

    private static String topMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString();
    }

    @Test
    public void buttonConnectsThenDisconnectsAndListButtonOpensList() throws Exception {
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            MainActivity activity = main.get();
            TextView label = activity.findViewById(R.id.tv_change_dns);
            // With no DNS chosen yet, the press connects Cloudflare, as the start intent's CONNECT
            // extra shows below.
            press(activity);
            AppRun.advance(3000);
            assertEquals("Connect DNS success!", topMessage());
            Intent start = shadowOf(activity).getNextStartedService();
            assertEquals("Cloudflare", ((DnsModel) start.getSerializableExtra(Cons.CONNECT)).getDnsName());
            // Robolectric records service starts without running them, so DNSService is built from
            // the captured intent and given command 1.
            ServiceController<DNSService> service = Robolectric.buildService(DNSService.class, start).create().startCommand(0, 1);
            assertTrue(DNSService.running);
            AppRun.waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
            // The DNS servers sit in the private mConfig of the service's builder; the order is
            // the primary first, then the secondary.
            Object config = ReflectionHelpers.getField(ReflectionHelpers.getField(service.get(), "builder"), "mConfig");
            assertEquals("[1.1.1.1, 1.0.0.1]", ReflectionHelpers.getField(config, "dnsServers").toString());
            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            assertEquals(R.layout.layout_custom_notification_compat, notification.contentView.getLayoutId());
            TextView text = notification.contentView.apply(activity.getApplicationContext(), null).findViewById(R.id.text);
            assertEquals("Connected : Cloudflare", text.getText().toString());
            AppRun.advance(1000);
            assertEquals("Tap to disconnect DNS", label.getText().toString());
            // Once connected, the button's background turns button_red and the label asks to
            // disconnect.
            assertEquals(activity.getColor(R.color.button_red),
                    ((GradientDrawable) activity.findViewById(R.id.bt_change_dns).getBackground()).getColor().getDefaultColor());
            assertEquals("Cloudflare", SharePreferencesUtils.getInstance().getDns(activity, "lastdnschoosen").getDnsName());
            AppRun.advance(2200);
            // After another 2200 ms the connect ad timestamp is saved; it must be non-zero here
            // and unchanged after the disconnect.
            long adShown = SharePreferencesUtils.getLongData(activity, Cons.START_IO_ID_CONNECT);
            assertNotEquals(0L, adShown);

            // The system's interface (establish() gives none here), so its closing can be seen.
            ParcelFileDescriptor tun = ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_ONLY);
            ReflectionHelpers.setField(service.get(), "mInterface", tun);
            press(activity);
            Intent stop = shadowOf(activity).getNextStartedService();
            assertTrue(stop.hasExtra(Cons.DISCONNECT));
            // The stop intent carries DISCONNECT; as command 2 it must end the foreground state
            // and close the interface set above.
            service.withIntent(stop).startCommand(0, 2);
            AppRun.waitFor(() -> shadowOf(service.get()).isForegroundStopped());
            assertFalse(tun.getFileDescriptor().valid());
            AppRun.advance(1000);
            assertEquals("Disconnect DNS success!", topMessage());
            AppRun.advance(3000);
            assertEquals("Tap to connect DNS", label.getText().toString());
            // A disconnect does not touch the connect ad timestamp.
            assertEquals(adShown, SharePreferencesUtils.getLongData(activity, Cons.START_IO_ID_CONNECT));

            activity.findViewById(R.id.bt_list_dns).performClick();
            assertEquals(ListDNSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // A connect that comes while the worker is still ending starts a new worker.
            service.withIntent(start).startCommand(0, 3);
            service.withIntent(stop).startCommand(0, 4);
            service.withIntent(start).startCommand(0, 5);
            assertTrue(DNSService.running);
            // The worker is read by reflection, then the service is destroyed and the worker
            // joined, so no thread outlives the test.
            Thread worker = ReflectionHelpers.getField(service.get(), "thread");
            assertTrue(worker.isAlive());
            service.destroy();
            worker.join();
        }
    }

    @Test
    public void badPrimaryIsRefusedAnotherDnsSwitchesAndBannerWaitsAMinute() {
        Context context = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> main = AppRun.launchMain()) {
            MainActivity activity = main.get();
            // A hide asked for before a new show leaves the new loading dialog up.
            ProgressBarHelper loading = ProgressBarHelper.getInstance();
            // Hide is asked with a 500 ms delay, then the dialog is shown again; 600 ms later that
            // delay has passed, yet the dialog must still show.
            loading.showLoading(activity, false);
            loading.hideLoading(500);
            loading.showLoading(activity, false);
            AppRun.advance(600);
            assertTrue(((Dialog) ReflectionHelpers.getField(loading, "mDialog")).isShowing());

            // Both an empty primary and a three-part address get the DNS1 message, and 3000 ms
            // later there is still no service start.
            for (String primary : new String[]{"", "1.1.1"}) {
                SharePreferencesUtils.getInstance().setDns(context, "lastdnschoosen", new DnsModel("Typo", primary, null));
                press(activity);
                assertEquals("Please enter a valid DNS1", topMessage());
                AppRun.advance(3000);
                assertNull(shadowOf(activity).getNextStartedService());
            }
            SharePreferencesUtils.getInstance().setDns(context, "lastdnschoosen", new DnsModel("Cloudflare", "1.1.1.1", "1.0.0.1"));
            // running is set by hand with no service alive, so the DNS set next counts as a switch
            // and goes out under RECONNECT.
            DNSService.running = true;
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            // Setting connectDNS on the fragment's view model starts the same flow as a pick, and
            // it too asks for consent.
            home.getViewModel().connectDNS.setValue(new DnsModel("Google", "8.8.8.8", "8.8.4.4"));
            consent(activity);
            AppRun.advance(1000);
            assertEquals("Connect DNS success!", topMessage());
            assertEquals("Google", ((DnsModel) shadowOf(activity).getNextStartedService().getSerializableExtra(Cons.RECONNECT)).getDnsName());
            // The DNS switched to is the last chosen, so choosing it again disconnects.
            home.getViewModel().connectDNS.setValue(new DnsModel("Google", "8.8.8.8", "8.8.4.4"));
            consent(activity);
            assertTrue(shadowOf(activity).getNextStartedService().hasExtra(Cons.DISCONNECT));
        }
        long now = System.currentTimeMillis();
        // 60,001 ms ago passes the check and 59,000 ms does not, so the limit lies between the
        // two.
        SharePreferencesUtils.saveLongData(context, "t", now - 60_001);
        assertTrue(HomeFragment.checkTimeAds(context, "t"));
        SharePreferencesUtils.saveLongData(context, "t", now - 59_000);
        assertFalse(HomeFragment.checkTimeAds(context, "t"));
    }
}
