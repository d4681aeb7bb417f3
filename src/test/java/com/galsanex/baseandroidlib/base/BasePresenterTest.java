/*
 * Robolectric test that the presenter of the example activity's first fragment has that same
 * fragment as its listener while the activity runs, and has no listener once the activity is
 * destroyed.
 */
package com.galsanex.baseandroidlib.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galsanex.baseandroidlib.LibraryExample.ExampleActivity;
import com.galsanex.baseandroidlib.LibraryExample.ExampleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @Test
    public void theFragmentsPresenterLetsGoOfItsListenerOnDestroy() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleFragment fragment = (ExampleFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        BasePresenter<?> presenter = fragment.getViewModel();
        assertSame(fragment, presenter.getListener());
        // close() takes the activity through to destroyed, so the fragment is destroyed too before
        // the listener is read again.
        controller.close();
        assertNull(presenter.getListener());
    }
}
