package com.drarotia.dnschanger_dnsfreeunlimited;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.DialogFilterCountry;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the runs and tests share: waiting for the app's threads and the main looper, drawing a
 * window into a PNG, and the reset of the app's process-wide state that Robolectric keeps from
 * one test to the next (static singletons, the running flag, the database instances).
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the app as the launcher does and waits for its country table. */
    public static ActivityController<MainActivity> launchMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        waitFor(() -> CountryDatabase.getInstance(context).daoQueryCountry().getListCountry().size() == 249);
        return main;
    }

    /** Taps the home screen's list button and opens the screen it started. */
    public static ActivityController<ListDNSActivity> openList(MainActivity main) {
        main.findViewById(R.id.bt_list_dns).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ListDNSActivity.class, started).setup();
    }

    /** Runs the main looper, on the real clock, until the condition holds (at most 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what the app posted with a delay. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static File savePng(View window, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    public static void reset() {
        DNSService.running = false;
        Cons.modeSearch = 0;
        HomeFragment.mDnsModel = new DnsModel();
        HomeFragment.mOldDnsModel = new DnsModel();
        ListDNSActivity.mDnsModel = new DnsModel();
        ListDNSActivity.mOldDnsModel = new DnsModel();
        DialogFilterCountry.ourInstance = null;
        ListenerChangedBookmark.instance = null;
        for (Class<?> database : new Class<?>[]{DnsDatabase.class, DnsBookmarkDatabase.class, CountryDatabase.class}) {
            ReflectionHelpers.setStaticField(database, "instance", null);
        }
        Glide.tearDown();
    }
}
