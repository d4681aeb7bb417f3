/*
 * Runs the app's launcher activity until it settles and reports what it shows, then resets the
 * shared state for whatever runs next.
 */
package com.drarotia.dnschanger_dnsfreeunlimited;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric, lets its
 * start-up work run, prints what the screen shows and writes target/screens/start.png (and
 * start-dialog.png for a dialog on top). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // try-with-resources closes the controller, and reset runs in finally even if a lookup or
        // the screenshot throws.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup()) {
            Activity activity = controller.get();
            // More than 200 rows, rather than an exact count, is taken to mean the country table
            // has loaded. Otherwise waitFor fails after 20 s of real time.
            AppRun.waitFor(() -> CountryDatabase.getInstance(activity).daoQueryCountry().getListCountry().size() > 200);
            // Moves the looper clock forward 2 s so that work the app posted with a delay has run
            // before the screen is read.
            AppRun.advance(2000);
            System.out.println("Started " + launcher.getSimpleName());
            System.out.println("  toolbar: " + ((TextView) activity.findViewById(R.id.textViewTitle)).getText());
            System.out.println("  button:  " + ((TextView) activity.findViewById(R.id.tv_change_dns)).getText());
            System.out.println("  country table rows: " + CountryDatabase.getInstance(activity).daoQueryCountry().getListCountry().size());
            System.out.println("  wrote " + AppRun.savePng(activity.getWindow().getDecorView(), "start"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed, so only a dialog that is still showing
            // is printed and saved.
            if (dialog != null && dialog.isShowing()) {
                // Expects the dialog to have the standard message view. With a different layout
                // this lookup returns null.
                System.out.println("  dialog on top: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
                System.out.println("  wrote " + AppRun.savePng(dialog.getWindow().getDecorView(), "start-dialog"));
            }
        } finally {
            AppRun.reset();
        }
    }
}
