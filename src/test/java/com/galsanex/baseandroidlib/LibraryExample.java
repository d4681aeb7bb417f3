/*
 * Builds a screen from the UI library in code and reports what it shows. ExampleActivity lays out
 * a toolbar, a clock and a container, registers the toolbar with the library and adds
 * ExampleFragment. The fragment creates its presenter through initViewModel and serves as that
 * presenter's listener. load then calls back into the fragment to set its text. run waits for the
 * clock to tick, prints the screen, saves a PNG and taps the home button.
 */
package com.galsanex.baseandroidlib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drarotia.dnschanger_dnsfreeunlimited.AppRun;
import com.galsanex.baseandroidlib.base.BasePresenter;
import com.galsanex.baseandroidlib.base.activity.ToolbarActivity;
import com.galsanex.baseandroidlib.base.fragment.BaseFragment;
import com.galsanex.baseandroidlib.custom.view.ClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The UI library's calls that the app itself does not make, used as a caller would (README): a
 * ToolbarActivity with its Toolbar and a ClockView, hosting a library BaseFragment whose presenter
 * shows a message. Prints what the screen shows and writes target/screens/library-example.png.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {

    public static class ExampleActivity extends ToolbarActivity<ExamplePresenter> {
        public Toolbar toolbar;
        public ClockView clock;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // run later reads this title back from the support action bar.
            setTitle("Library example");
            toolbar = new Toolbar(this);
            // Views made in code have no id; the toolbar needs one for setToolbarId, and the
            // container needs one as the fragment's target.
            toolbar.setId(View.generateViewId());
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            toolbar.setTitleTextColor(0xFFFFFFFF);
            clock = new ClockView(this);
            clock.setTextSize(32);
            clock.setTimeStart(System.currentTimeMillis());
            FrameLayout content = new FrameLayout(this);
            content.setId(View.generateViewId());
            LinearLayout screen = new LinearLayout(this);
            screen.setOrientation(LinearLayout.VERTICAL);
            screen.addView(toolbar);
            screen.addView(clock);
            screen.addView(content);
            setContentView(screen);
            // Called after setContentView, when the view with this id is already part of the
            // content.
            setToolbarId(toolbar.getId());
            setToolbarHomeResourceId(R.drawable.ic_button_back_foreground);
            // On re-creation the fragment manager restores the fragment itself, so adding it again
            // would create a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(content.getId(), new ExampleFragment()).commitNow();
            }
        }
    }

    /**
     * The fragment acts as its own presenter's listener, so presenter callbacks land directly on
     * its TextView.
     */
    public static class ExampleFragment extends BaseFragment<ExamplePresenter> implements BasePresenter.BaseListener {
        public TextView message;

        @Override
        protected ExamplePresenter initViewModel() {
            // Passes this fragment as the listener that load calls back.
            return new ExamplePresenter(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            message = new TextView(getContext());
            // message must exist before load, because load sets its text through the listener
            // callbacks.
            getViewModel().load();
            return message;
        }

        @Override
        public void onShowLoading() {
            message.setText("loading");
        }

        /**
         * Does nothing, so after load the text stays "Presenter: made when the fragment attached".
         */
        @Override
        public void onHideLoading() {
        }

        @Override
        public void onShowMessage(String title, String msg) {
            message.setText(title + ": " + msg);
        }
    }

    public static class ExamplePresenter extends BasePresenter<BasePresenter.BaseListener> {
        ExamplePresenter(BasePresenter.BaseListener listener) {
            super(listener);
        }

        public void load() {
            BasePresenter.BaseListener listener = getListener();
            // With no listener, load does nothing. Otherwise it calls loading, message and hide in
            // that order, so the message overwrites "loading".
            if (listener != null) {
                listener.onShowLoading();
                listener.onShowMessage("Presenter", "made when the fragment attached");
                listener.onHideLoading();
            }
        }
    }

    /** The Toolbar's navigation (home) button. */
    public static View homeButton(ExampleActivity activity) {
        // The navigation button appears as an ImageButton child of the toolbar; the first such
        // child is returned, or null if there is none.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                return activity.toolbar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        try (ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup()) {
            ExampleActivity activity = controller.get();
            // Polls until the clock shows something other than 00:00:00, so the printed time and
            // the screenshot come after its first update.
            AppRun.waitFor(() -> !"00:00:00".equals(activity.clock.getText().toString()));
            // The example fragment is the only one added, so it is at index 0.
            ExampleFragment fragment = (ExampleFragment) activity.getSupportFragmentManager().getFragments().get(0);
            System.out.println("Started " + activity.getClass().getSimpleName());
            System.out.println("  action bar: " + activity.getSupportActionBar().getTitle() + ", home button "
                    + (activity.toolbar.getNavigationIcon() != null ? "shown" : "hidden"));
            System.out.println("  clock: " + activity.clock.getText());
            System.out.println("  fragment: " + fragment.message.getText());
            System.out.println("  wrote " + AppRun.savePng(activity.getWindow().getDecorView(), "library-example"));
            homeButton(activity).performClick();
            // Prints whether tapping home put the activity into finishing.
            System.out.println("  home button tapped: activity finishing " + activity.isFinishing());
        } finally {
            // In finally, so AppRun.reset runs even when a step above throws.
            AppRun.reset();
        }
    }
}
