/*
 * Base activity that wires a view model, observers, a toolbar and fragments together. onCreate
 * creates the view model through createViewModel and then calls registerObservables; onDestroy
 * calls unregisterObservables. The setToolbar and setToolBar overloads store a toolbar and pass it
 * to initToolbar, which installs it as the support action bar with a back indicator. Some
 * overloads also color the status bar or hide the up button, and pressing the up button finishes
 * the activity.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.drarotia.dnschanger_dnsfreeunlimited.R;

import java.util.Objects;

public abstract class BaseView<VM extends BaseViewModel> extends AppCompatActivity implements ListenerView {
    Toolbar toolbar = null;
    Fragment fragment;

    VM viewModel = null;
    /**
     * Custom up-indicator drawable; 0 keeps the default back icon, and once set it is reused by
     * later toolbar setups.
     */
    int iconButtonHomeToolBar;

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void setTransparentToolbar(boolean visible) {
        if (visible) {
            initTransparentToolBar();
        }
    }

    protected VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi and presentData run here only when restoring state, and before the view model
        // exists; on a first launch subclasses call them themselves.
        if (savedInstanceState != null) {
            initUi();
            presentData();
        }
        viewModel = (VM) createViewModel();
        registerObservables();
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterObservables();
    }

    protected void setToolbar(int idToolbar) {
        toolbar = findView(idToolbar);
        initToolbar(toolbar);
    }

    protected void setToolbar(int idToolbar, NavigationView navigationView) {
        // navigationView only gates the setup; when it is null nothing changes.
        if (navigationView != null) {
            toolbar = findView(idToolbar);
            setTransparentToolbar(true);
            initToolbar(toolbar);
        }
    }

    protected void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            this.toolbar = toolbar;
            setTransparentToolbar(true);
            initToolbar(toolbar);
        }
    }

    protected void setToolBar(@IdRes int viewId, boolean visible) {
        toolbar = findView(viewId);
        initToolbar(toolbar);
        if (visible) {
            initTransparentToolBar();
        }
    }

    protected void setToolBar(Toolbar toolbar, boolean visible) {
        this.toolbar = toolbar;
        initToolbar(toolbar);
        if (visible) {
            initTransparentToolBar();
        }
    }

    protected void setToolBar(int viewId, boolean visible, boolean isUseButtonHomes) {
        toolbar = findView(viewId);
        initToolbar(toolbar);
        if (visible) {
            initTransparentToolBar();
        }
        if (!isUseButtonHomes) {
            // initToolbar turned the up button on and this turns it back off, which needs an
            // action bar to have been installed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    protected void setToolBar(Toolbar toolbar, boolean visible, boolean isUseButtonHome) {
        this.toolbar = toolbar;
        initToolbar(toolbar);
        if (visible) {
            initTransparentToolBar();
        }
        if (!isUseButtonHome) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    protected void setToolBar(@IdRes int viewId, boolean visible, int iconButtonHomeToolBar) {
        toolbar = findView(viewId);
        if (visible) {
            initTransparentToolBar();
        }

        // The icon is stored before initToolbar because initToolbar reads the field; with 0, no
        // action bar is installed at all.
        if (iconButtonHomeToolBar != 0) {
            this.iconButtonHomeToolBar = iconButtonHomeToolBar;
            initToolbar(toolbar);
        }
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected void setFragment(int id, Fragment fragment) {
        this.fragment = fragment;
        // commit schedules the replace, so the fragment is not yet attached when this returns.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    protected <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    protected void setText(int ids, String value) {
        TextView tv = findView(ids);
        // A null value leaves the current text in place.
        if (value != null) {
            tv.setText(value);
        }
    }

    protected void setToolbarTitle(String toolbarTitle) {
        // Only applies when a toolbar was stored by one of the toolbar setters.
        if (toolbar != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }

    }

    protected void setImage(int id, int iconId) {
        ImageView iC = findView(id);
        // 0 skips loading and leaves the current image; Glide ties the load to this activity's
        // lifecycle.
        if (iconId != 0) {
            Glide.with(this).asBitmap().load(iconId).into(iC);
        }
    }

    protected void initUi() {
    }

    protected void presentData() {
    }

    private void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        // Any exception during setup is caught and ignored, leaving the action bar partly
        // configured.
        try {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The title is cleared and then shown, so it stays blank until setToolbarTitle sets
            // one.
            actionBar.setTitle("");
            Objects.requireNonNull(getSupportActionBar());
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_button_back_foreground);
            // A nonzero custom icon overrides the default back indicator set just above.
            if (iconButtonHomeToolBar != 0) {
                actionBar.setHomeAsUpIndicator(iconButtonHomeToolBar);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {

        }
    }

    private void initTransparentToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets the status bar to the statusBar color resource; the toolbar itself is not
            // changed.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBar));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up button closes this activity rather than navigating to a parent; returning true
        // marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
