/*
 * Sets up a support toolbar and an optional transparent status bar for activities built on
 * BaseActivity. initUI calls initToolbar, which reads the fields set through the setters, so those
 * setters must run before initUI. The toolbar's home button triggers onBackPressed, and the menu
 * event then still goes on to the superclass.
 */
package com.galsanex.baseandroidlib.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galsanex.baseandroidlib.base.BasePresenter;
import com.galsanex.baseandroidlib.utils.ResourceUtils;

import java.util.Objects;

public abstract class ToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {
    /**
     * The -1 default equals View.NO_ID, for which findViewById finds no view, so no toolbar is
     * installed unless setToolbarId supplies a real id.
     */
    private int toolbarId = -1;
    private int toolbarHomeResourceId = -1;
    private boolean isShowHomeButton = true;
    private boolean isShowToolbarTitle = true;
    private boolean isTransparentStatusBar = true;

    /**
     * 初始化UI
     */
    @Override
    protected void initUI() {
        initToolbar();
    }

    /***
     * 初始化数据
     */
    @Override
    protected void initData() {
    }

    public void setToolbarHomeResourceId(int toolbarHomeResourceId) {
        this.toolbarHomeResourceId = toolbarHomeResourceId;
    }

    public void setToolbarId(int toolbarId) {
        this.toolbarId = toolbarId;
    }

    public void setShowHomeButton(boolean showHomeButton) {
        isShowHomeButton = showHomeButton;
    }

    public void setShowToolbarTitle(boolean showToolbarTitle) {
        isShowToolbarTitle = showToolbarTitle;
    }

    public void setTransparentStatusBar(boolean transparentStatusBar) {
        isTransparentStatusBar = transparentStatusBar;
    }


    /**
     * tool bar的初始化
     */
    protected void initToolbar() {
        try {
            // With no toolbar found, any action bar from the theme is configured instead. When
            // there is none, requireNonNull throws and the outer catch shows the message as a
            // toast.
            Toolbar toolbar = findViewById(toolbarId);
            if (toolbar != null) {
                try {
                    setSupportActionBar(toolbar);
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(isShowToolbarTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(isShowHomeButton);
            // The custom home indicator is applied only when ResourceUtils reports the id's
            // resource type as drawable; otherwise the default up indicator stays.
            if (ResourceUtils.getTypeId(this, toolbarHomeResourceId).equals("drawable")) {
                getSupportActionBar().setHomeAsUpIndicator(toolbarHomeResourceId);
            }
            if (isTransparentStatusBar) {
                initTransparentStatusBar();
            }
        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    /**
     * 状态栏透明化
     */
    protected void initTransparentStatusBar() {
        // From API 30 the window stops fitting system windows, so content draws behind the bars.
        // Older versions get the same layout through the stable and fullscreen layout flags.
        if (
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (
                Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * tool bar 的事件监听
     *
     * @param item -
     * @return -
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the up button enabled in initToolbar. After going back, the event
        // still reaches the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
