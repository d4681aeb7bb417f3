/*
 * Robolectric test of BeautyDialog's buttons. A dialog given a background and a title only for its
 * negative button shows that button with the title and hides the positive one. A click on the
 * negative button passes the dialog's own title to the listener's onNegativeClick and leaves the
 * dialog open.
 */
package com.galsanex.baseandroidlib.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galsanex.baseandroidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeautyDialogTest {

    @Test
    public void onlyTheButtonsWithABackgroundShow() {
        try (ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup()) {
            List<String> clicks = new ArrayList<>();
            // Records each callback as its kind plus the title it receives, so one assert checks
            // both which button fired and which title came with it.
            BeautyDialog.BeautyDialogListener listener = new BeautyDialog.BeautyDialogListener() {
                @Override
                public void onNegativeClick(String title) {
                    clicks.add("negative " + title);
                }

                @Override
                public void onPositiveClick(String title) {
                    clicks.add("positive " + title);
                }
            };
            BeautyDialog dialog = new BeautyDialog(host.get());
            dialog.addListener(listener);
            dialog.setTitle("Leave");
            // No positive background is set, and that alone is what must hide the positive card.
            dialog.setNegativeBGId(R.drawable.bg_button_red);
            dialog.setNegativeTitle("No");
            dialog.show();
            // Runs what is queued on the main looper, so any work that show() posted is done
            // before the views are read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.VISIBLE, dialog.findViewById(R.id.cv_negative).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.cv_positive).getVisibility());
            assertEquals("No", ((TextView) dialog.findViewById(R.id.tv_negative)).getText().toString());
            dialog.findViewById(R.id.cv_negative).performClick();
            assertEquals(List.of("negative Leave"), clicks);
            // The click does not dismiss the dialog.
            assertTrue(dialog.isShowing());
        }
    }
}
