/*
 * Runs the app's main screen. It binds the layout to its view model, shows a time-limited
 * interstitial ad and a one-time thank-you dialog, then builds the toolbar, navigation drawer and
 * home fragment in initUi. Drawer menu picks go through onNavigationItemSelected to lazily built
 * information and policy dialogs, or to one shared BeautyDialog whose positive button is mapped
 * back to sharing or rating by its title text. A background thread refills the country table from
 * a raw resource when the table holds too few rows. The last ad time and the thank-you flag are
 * kept in shared preferences, so both persist across launches.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.mainActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galsanex.baseandroidlib.base.dialog.BaseDialog;
import com.galsanex.baseandroidlib.base.dialog.BeautyDialog;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseView;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.ActivityMainBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.PolicyDialog;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ReadCountryCode;

import java.util.ArrayList;

/**
 * The activity is its own drawer-item listener and dialog-button listener, so initUi registers the
 * handlers below by passing this.
 */
public class MainActivity extends BaseView<MainActivityViewModel> implements NavigationView.OnNavigationItemSelectedListener, BeautyDialog.BeautyDialogListener {

    /**
     * Non-null only once initUi has got past its early return, so onStart uses it to tell whether
     * setup has already run.
     */
    private NavigationView mNavigationView;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private View mHeader;
    private ImageView mIcon;
    private TextView mAppName;
    private View mIncludedLayout;
    private Toolbar mToolbar;
    private TextView mTitle;
    private DrawerLayout mDrawerLayout;
    /**
     * One instance serves both the share and the rate prompts; each show method overwrites every
     * property it uses before showing it.
     */
    private BeautyDialog mBeautyDialog;
    private BaseDialog mInformationDialog;
    private PolicyDialog mPolicyDialog;
    private ActivityMainBinding databinding;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already called initUi, so this repeats setup only when the navigation view
        // was not found then, which keeps setup from running twice.
        if (mNavigationView == null) {
            initUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout follow this
        // activity's lifecycle.
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        databinding.setViewmodel(getViewModel());
        databinding.setLifecycleOwner(this);
        //Initialize the StartApp SDK.
        StartAppSDK.init(this, Cons.START_IO_ID, new SDKAdPreferences().setAge(13));
        //DisableSplash
        StartAppAd.disableSplash();
        // The timestamp is saved right after the ad is shown, and checkTimeAds measures from that
        // time, so an ad appears at most once per five-minute window across launches.
        if (checkTimeAds(MainActivity.this, Cons.START_IO_ID_MAIN)) {
            StartAppAd.showAd(this);
            SharePreferencesUtils.saveLongData(this, Cons.START_IO_ID_MAIN, System.currentTimeMillis());
        }

        // Any stored value other than 1 counts as not yet thanked; saving 1 right after showing
        // means the dialog appears only once for as long as that preference is kept.
        if (SharePreferencesUtils.getLongData(this, Cons.THANKS) != 1L) {
            Dialog dialog = new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Thank you very much.")
                    .setMessage(R.string.thanks)
                    .create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            SharePreferencesUtils.saveLongData(this, Cons.THANKS, 1L);
        }

        initUi();
    }

    /**
     * Returns true when more than 300000 ms (five minutes) have passed since the time saved under
     * key. For example, a saved time of 1,000,000 and a clock of 1,250,000 give 250,000, so false;
     * at 1,400,000 the gap is 400,000, so true. A stored 0 lets any current clock pass.
     */
    public static boolean checkTimeAds(Context context, String key) {
        long data = SharePreferencesUtils.getLongData(context, key);
        return System.currentTimeMillis() - data > 300000;
    }

    @Override
    protected void initUi() {
        super.initUi();
        mNavigationView = findView(R.id.nav_view);
        // Returning here skips the rest of setup and leaves the drawer toggle null, which is why
        // onPostCreate and onConfigurationChanged check for null.
        if (mNavigationView == null) return;
        mHeader = mNavigationView.inflateHeaderView(R.layout.layout_navigation_drawer_header);

        // The icon and the name are looked up inside the inflated drawer header, not in the
        // activity's own view tree.
        mIcon = mHeader.findViewById(R.id.img_icon_app);
        mAppName = mHeader.findViewById(R.id.tv_name_app);

        mIncludedLayout = findView(R.id.include_toolbar);
        // The toolbar and its title live inside the included layout, so they are found through
        // that view.
        mToolbar = mIncludedLayout.findViewById(R.id.toolbar);
        mTitle = mIncludedLayout.findViewById(R.id.textViewTitle);
        setToolbar(mToolbar);

        mTitle.setText(getResources().getString(R.string.app_name));
        mDrawerLayout = findView(R.id.drawer_layout);

        mAppName.setText(getResources().getString(R.string.app_name));
        Glide.with(mHeader).load(R.drawable.ic_app).into(mIcon);
        // The home fragment is placed into frame_layout each time initUi gets this far.
        setFragment(R.id.frame_layout, new HomeFragment());
        // getToolbar is read after setToolbar above, so the toggle is attached to the toolbar just
        // installed.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, getToolbar(), R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        Drawable drawable = ResourcesCompat
                .getDrawable(getResources(), R.drawable.ic_button_navigation_drawer_foreground, getTheme());

        mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // With the drawer indicator left disabled, the toolbar shows the custom drawable set as
        // the home-as-up indicator, and taps on it go to the click listener below.
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActionBarDrawerToggle.setHomeAsUpIndicator(drawable);
        mActionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is partly open, so a tap mid-slide
                // closes it rather than opening it.
                if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        mNavigationView.inflateMenu(R.menu.activity_main_drawer);
        // Taps on the menu just inflated go to onNavigationItemSelected.
        mNavigationView.setNavigationItemSelectedListener(this);
        mNavigationView.setItemTextColor(ColorStateList.valueOf(Color.WHITE));

        mBeautyDialog = new BeautyDialog(this);
        // Registering this activity routes both buttons to onPositiveClick and onNegativeClick
        // with the dialog's current title.
        mBeautyDialog.addListener(this);

        // Fill the country table from the bundled ISO 3166 list when it is incomplete
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The queries run on a plain thread, off the main thread. When fewer than 255 rows
                // exist, the table is emptied first, so the full parsed list is inserted without
                // leftover partial rows beside it.
                if (CountryDatabase.getInstance(MainActivity.this).daoQueryCountry().getListCountry().size() < 255) {
                    CountryDatabase.getInstance(MainActivity.this).daoQueryCountry().delDataCountry();
                    // The parser hands its result to onSuccess, and each model is then inserted
                    // one row at a time on the same background thread.
                    ReadCountryCode.getInstance().filterString(getResources().openRawResource(R.raw.iso3166), new ReadCountryCode.IReadCountry() {
                        @Override
                        public void onSuccess(ArrayList<CountryModel> countryModelArrayList) {
                            for (CountryModel countryModel : countryModelArrayList) {
                                CountryDatabase.getInstance(MainActivity.this).daoQueryCountry().insertDataCountry(countryModel);
                            }
                        }
                    });

                }
            }
        }).start();
    }

    @Override
    protected void presentData() {
        super.presentData();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tap as handled; an id not listed returns false.
        switch (item.getItemId()) {
            case R.id.infomation:
                showInformationDialog();
                return true;
            case R.id.policy:
                showPolicyDialog();
                return true;
            case R.id.share:
                showShareDialog();
                return true;
            case R.id.rate:
                showRateDialog();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState brings the toggle's indicator in line with the drawer state restored after
        // onCreate; the toggle is null when initUi stopped early.
        if (mActionBarDrawerToggle == null) return;
        mActionBarDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is told of configuration changes so that it can update its own state.
        if (mActionBarDrawerToggle == null) return;
        mActionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void registerObservables() {

    }

    @Override
    public void unregisterObservables() {

    }

    @Override
    public BaseViewModel createViewModel() {
        // An activity-scoped ViewModelProvider hands back the same MainActivityViewModel instance
        // across configuration changes.
        return new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    private void showPolicyDialog() {
        // The policy dialog is created on first use and the same instance is reused afterwards.
        if (mPolicyDialog == null) {
            mPolicyDialog = new PolicyDialog(this, R.style.DialogFullScreen);
        }
        mPolicyDialog.show(R.drawable.ic_app,
                "Example Studio",
                getString(R.string.app_name),
                "2021-09-05",
                "developer@mail.example",
                new PolicyDialog.IPolicyDialogListener() {
                    @Override
                    public void onAgreeClick() {

                    }
                });
    }

    private void showInformationDialog() {
        // The information dialog is built and filled only on the first request, so its version
        // text and icon are set once; later calls just show the same instance.
        if (mInformationDialog == null) {
            mInformationDialog = new BaseDialog(this, R.style.DialogFullScreen);
            mInformationDialog.setContentView(R.layout.dialog_attributions);

            TextView tv_version;
            ImageView iv_icon_launcher;

            tv_version = mInformationDialog.findViewById(R.id.tv_app_version);
            iv_icon_launcher = mInformationDialog.findViewById(R.id.iv_icon_launcher);

            Glide.with(this).load(R.drawable.ic_app).into(iv_icon_launcher);

            tv_version.setText(Cons.versionName);
            mInformationDialog.setCloseDialogViewId(R.id.cv_close);
        }
        mInformationDialog.show();
    }

    private void showRateDialog() {

        // This title must equal getString(R.string.rate) exactly, because onPositiveClick matches
        // on that text to choose rateApp.
        mBeautyDialog.setTitle(getString(R.string.rate));
        mBeautyDialog.setCircleColorId(android.R.color.white);
        mBeautyDialog.setSubCircleColorId(R.color.bg_sub_circle_color);
        mBeautyDialog.setIconId(R.drawable.ic_information_only);

        mBeautyDialog.setPositiveBGId(R.drawable.bg_button_green);
        mBeautyDialog.setPositiveTitle(getString(R.string.rate));
        mBeautyDialog.setNegativeTitleColor(getResources().getColor(android.R.color.white));

        // The app name fills the format placeholder in the rate message.
        mBeautyDialog.setMessage(String.format(getString(R.string.rate_message), getString(R.string.app_name)));

        mBeautyDialog.setCircleImageWidthAndHeight(getResources().getDimension(R.dimen.dp70));
        mBeautyDialog.setCircleWidthAndHeight(getResources().getDimension(R.dimen.dp90));
        mBeautyDialog.setSubCircleWidthAndHeight(getResources().getDimension(R.dimen.dp80));

        mBeautyDialog.show();

    }

    private void showShareDialog() {
        // This title must equal getString(R.string.share), because onPositiveClick matches on it
        // to choose shareApp.
        mBeautyDialog.setTitle(getString(R.string.share));
        mBeautyDialog.setCircleColorId(android.R.color.white);
        mBeautyDialog.setSubCircleColorId(R.color.bg_sub_circle_color);
        mBeautyDialog.setIconId(R.drawable.ic_information_only);

        mBeautyDialog.setPositiveBGId(R.drawable.bg_button_green);
        mBeautyDialog.setPositiveTitle(getString(R.string.share));
        mBeautyDialog.setNegativeTitleColor(getResources().getColor(android.R.color.white));

        mBeautyDialog.setMessage(String.format(getString(R.string.share_message), getString(R.string.app_name)));

        mBeautyDialog.setCircleImageWidthAndHeight(getResources().getDimension(R.dimen.dp70));
        mBeautyDialog.setCircleWidthAndHeight(getResources().getDimension(R.dimen.dp90));
        mBeautyDialog.setSubCircleWidthAndHeight(getResources().getDimension(R.dimen.dp80));

        mBeautyDialog.show();

    }

    @Override
    public void onPositiveClick(@NonNull String mTitle) {
        // The dialog is closed before acting. A title matching neither the share string nor the
        // rate string does nothing further.
        cancelBeautyDialog();
        if (mTitle.equals(getString(R.string.share))) {
            shareApp();
        } else if (mTitle.equals(getString(R.string.rate))) {
            rateApp();
        }
    }

    @Override
    public void onNegativeClick(@NonNull String mTitle) {
        cancelBeautyDialog();
    }

    public void cancelBeautyDialog() {
        // cancel is called only while the dialog is showing, so a repeated click or a dialog
        // already dismissed is ignored.
        if (mBeautyDialog != null && mBeautyDialog.isShowing()) {
            mBeautyDialog.cancel();
        }
    }

    public void shareApp() {
        // Shares a Play Store web link built from this app's package name, through the system
        // chooser.
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Share App")
                .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                .startChooser();
    }

    public void rateApp() {
        // The market scheme opens the store app. The flags open it as a separate document task
        // that is not kept in history once the user leaves it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no app handles the market scheme, the same listing opens as a web link in
            // whatever app handles http URLs.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
