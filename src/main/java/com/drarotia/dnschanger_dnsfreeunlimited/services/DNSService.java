/*
 * Runs a VPN session configured with just an address and the chosen entry's DNS servers.
 * onStartCommand acts on one of three extras: connect stores the entry and starts a worker thread
 * that builds the interface and then idles; disconnect clears the shared running flag so the
 * worker leaves its wait loop; reconnect rebuilds the interface for a new entry on the calling
 * thread. Each state change is broadcast under Cons.BROADCASTUI. The worker's cleanup closes the
 * interface, clears the thread reference and drops the foreground notification.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;

/**
 * Holds a VPN interface configured with the chosen DNS servers and keeps it open on a worker
 * thread until running is cleared.
 */
public class DNSService extends VpnService implements Runnable {

    private PendingIntent mConfigureIntent;
    /**
     * The worker writes this in its cleanup and onStartCommand reads it on the main thread, so it
     * is volatile.
     */
    private volatile Thread thread;
    private ParcelFileDescriptor mInterface;
    /**
     * It is static so other classes can read the connection state, and volatile so the worker's
     * loop sees a false written from another thread.
     */
    public static volatile boolean running;
    VpnService.Builder builder;
    DnsModel dnsModel;
    boolean isReconnect = false;

    @Override
    public void onCreate() {
        super.onCreate();

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra(Cons.CONNECTED, true);
        // Tapping the ongoing notification opens MainActivity with the extra Cons.CONNECTED set to
        // true. FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that already
        // exists.
        mConfigureIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(Cons.CONNECT)) {
                dnsModel = (DnsModel) intent.getSerializableExtra(Cons.CONNECT);
                // Only one worker is meant to run at a time. run's finally block clears this
                // reference when the loop ends; a worker still there is ended and waited for
                // before a new one starts with the new server.
                if (thread == null) {
                    thread = new Thread(this, "DnsService");
                    running = true;
                    thread.start();
                } else {
                    try {
                        // Read once, as the ending worker clears the field itself.
                        Thread ending = thread;
                        if (ending != null) {
                            ending.interrupt();
                            ending.join();
                        }
                        thread = new Thread(this, "DnsService");
                        running = true;
                        thread.start();
                    } catch (Exception e) {
                        Log.d("TAGErrorServices", "onStartCommand: " + e.getMessage());
                    }
                }
            } else if (intent.hasExtra(Cons.DISCONNECT)) {
                running = false;
            } else if (intent.hasExtra(Cons.RECONNECT)) {
                dnsModel = (DnsModel) intent.getSerializableExtra(Cons.RECONNECT);
                configInterface();
                updateUI(Cons.RECONNECT);
            }
        }

        // START_STICKY asks the system to recreate the service after killing it, and the restart
        // arrives with a null intent, hence the null check above.
        return START_STICKY;
    }

    private void updateUI(final String message) {
        Intent intent = new Intent();
        intent.setAction(Cons.BROADCASTUI);
        intent.putExtra(Cons.MESSAGE, message);
        // Receivers registered for Cons.BROADCASTUI read the state from the Cons.MESSAGE extra:
        // CONNECTED, DISCONNECTED or RECONNECT.
        sendBroadcast(intent);
    }

    private void updateForegroundNotification(String status, String dnsName) {
        final String NOTIFICATION_CHANNEL_ID = getPackageName();
        String name = NOTIFICATION_CHANNEL_ID + "dnsservice";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_NONE);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(mChannel);
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_custom_notification_compat);
        // Set the icon and text of the image view
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_app_default);
        contentView.setTextViewText(R.id.title, getResources().getString(R.string.app_name));
        contentView.setTextViewText(R.id.text, "Connected : " + dnsName);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContent(contentView);
        // Because the id is fixed, each call, such as after a reconnect, replaces the same
        // notification rather than adding another.
        int notificationId = 111112121;
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentIntent(mConfigureIntent)
                .setColor(0)
                .setSmallIcon(R.drawable.ic_app_transparent)
                .build();

        startForeground(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            // Interrupting wakes the worker from Thread.sleep, so its finally block runs and
            // closes the interface.
            thread.interrupt();
        }

        super.onDestroy();
    }

    private void configInterface() {
        builder = new VpnService.Builder();
        builder.setSession("Dns Changer");

        // Use the first private address range the system accepts
        final String prefixes[] = new String[]{"10.0.0", "192.0.2", "198.51.100", "203.0.113", "192.168.50"};
        for (String prefix : prefixes) {
            try {
                builder.addAddress(prefix + ".1", 24);
                break;
            } catch (IllegalArgumentException e) {

            }
        }
        // dnsModel must already be set. An empty primary or secondary address is skipped, so an
        // entry with only one address still configures that one.
        if (!TextUtils.isEmpty(dnsModel.getDnsPrimary())) {
            builder.addDnsServer(dnsModel.getDnsPrimary());
        }

        if (!TextUtils.isEmpty(dnsModel.getDnsSecondary())) {
            builder.addDnsServer(dnsModel.getDnsSecondary());
        }

        // The interface of an earlier configuration is closed before it is replaced.
        try {
            if (mInterface != null) {
                mInterface.close();
            }
        } catch (Exception e) {

        }
        // establish returns null when the app is not prepared for VPN use, leaving mInterface
        // null.
        mInterface = builder.establish();
        updateForegroundNotification(Cons.CONNECTED, dnsModel.getDnsName());
    }

    @Override
    public void run() {
        try {
            configInterface();
            updateUI(Cons.CONNECTED);

            // Keep the VPN interface alive until a disconnect is requested
            while (running) {
                // The flag is polled every second, so a disconnect takes effect within about one
                // second. An interrupt ends the wait at once through the catch below.
                Thread.sleep(1000);
            }


        } catch (Exception e) {
            Log.d("Error DNSService 151", e.toString());
        } finally {
            // The finally block runs after a normal exit, an interrupt or a failure in
            // configInterface, so listeners hear DISCONNECTED in each case.
            updateUI(Cons.DISCONNECTED);
            try {
                // Clearing the reference lets the next connect request take the branch that starts
                // a fresh worker without waiting.
                thread = null;
                if (mInterface != null) {
                    mInterface.close();
                    mInterface = null;
                }
            } catch (Exception e) {

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                stopSelf();
            }

        }
    }
}
