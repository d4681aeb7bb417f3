/*
 * Robolectric tests for ToolbarActivity that use two activities. ExampleActivity is checked for
 * its toolbar title, its back icon, its fragment's message and its running clock, and clicking its
 * home button must finish it. WithoutToolbarId shows a Toolbar but never names it, which must
 * leave no support action bar, show one toast and keep the activity open. Each test builds its
 * activity with setup() and closes the controller through try-with-resources, so the activity is
 * torn down even when an assert fails.
 */
package com.galsanex.baseandroidlib.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.galsanex.baseandroidlib.LibraryExample;
import com.galsanex.baseandroidlib.LibraryExample.ExampleActivity;
import com.galsanex.baseandroidlib.R;
import com.galsanex.baseandroidlib.base.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

    /** Has a Toolbar on screen but never names it with setToolbarId. */
    public static class WithoutToolbarId extends ToolbarActivity<BasePresenter<?>> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The whole content is a bare Toolbar with no id, so a toolbar is on screen but
            // nothing points the activity at it.
            setContentView(new Toolbar(this));
        }
    }

    @Test
    public void exampleShowsToolbarClockAndPresenterAndHomeGoesBack() {
        try (ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup()) {
            ExampleActivity activity = controller.get();
            assertEquals("Library example", activity.toolbar.getTitle().toString());
            // shadowOf on the navigation drawable gives the resource it was created from, so this
            // checks which icon was set, not just that there is one.
            assertEquals(R.drawable.ic_button_back_foreground, shadowOf(activity.toolbar.getNavigationIcon()).getCreatedFromResId());
            LibraryExample.ExampleFragment fragment = (LibraryExample.ExampleFragment) activity.getSupportFragmentManager().getFragments().get(0);
            assertEquals("Presenter: made when the fragment attached", fragment.message.getText().toString());
            // Passes once the clock reads from 00:00:01 to 00:00:09: it has counted at least one
            // second and fewer than ten.
            AppRun.waitFor(() -> activity.clock.getText().toString().matches("00:00:0[1-9]"));

            LibraryExample.homeButton(activity).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withoutAToolbarIdTheErrorIsToasted() {
        try (ActivityController<WithoutToolbarId> controller = Robolectric.buildActivity(WithoutToolbarId.class).setup()) {
            assertNull(controller.get().getSupportActionBar());
            // Exactly one toast: the missing id is reported once, and the activity stays open
            // rather than finishing.
            assertEquals(1, ShadowToast.shownToastCount());
            assertFalse(controller.get().isFinishing());
        }
    }
}
