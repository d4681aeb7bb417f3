/*
 * Hosts the DNS list, bookmark and recommended fragments in a tabbed pager, and turns a chosen
 * DnsModel into a start command for DNSService. Choices come from the PassingData subject or from
 * the add-DNS dialog. Both paths call connectDNS, which records the choice in the static fields
 * and reaches onActivityResult once any consent screen from DNSService.prepare has returned. There
 * the primary address is checked, the model is saved as the last chosen DNS, and the service
 * starts after a delay. The view model's LiveData fields drive the search, filter, add and loading
 * UI, and when loading ends the screen shows an ad or closes.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseView;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment.BookMarksFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.ActivityListBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.listFragment.DNSListFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment.RecommendFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.listFragment.DNSListFragmentModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.ViewPagerAdapter;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.DialogFilterCountry;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.DialogHelperUpdateDNS;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.NotificationHelperTop;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.PassingData;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ReadCountryCode;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.SearchDnsModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/**
 * Screen with three tabs: DNS list, bookmarks and recommended. It also acts as listener for the country
 * filter, add-DNS and top-notification singletons. Every DNS choice goes through connectDNS, then
 * onActivityResult, then DNSService.
 */
public class ListDNSActivity extends BaseView<ListDNSActivityViewModel>
        implements DialogFilterCountry.Listener, DialogHelperUpdateDNS.Listener, NotificationHelperTop.Listener{


    private ActivityListBinding binding;
    private ViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Icons by tab position, in the order initUi adds the fragments: list, bookmarks, recommended.
     * The icon loop indexes this array, so the tab count must not exceed its three entries.
     */
    private int[] imageResId = {
            R.drawable.ic_button_list,
            R.drawable.ic_button_book_marks_foreground,
            R.drawable.ic_button_recommend,
    };

    /**
     * Replaced in initUi by the instance from this activity's ViewModelProviders, so search and
     * filter values go to the shared instance.
     */
    private SearchDnsModel searchDnsModel = new SearchDnsModel();

    /**
     * Static, so all instances share it. connectDNS sets it to the model being connected, and
     * onActivityResult reads it after the consent screen returns.
     */
    public static DnsModel mDnsModel  = new DnsModel();
    /**
     * Loaded in connectDNS from the last chosen DNS, then overwritten with mDnsModel once the
     * primary address passes the checks.
     */
    public static DnsModel mOldDnsModel  = new DnsModel();

    /**
     * Set in onActivityResult and read by its delayed runnables when they run.
     */
    private Intent intent;

    /**
     * Holds the PassingData subscription from registerObservables, so onDestroy can stop the
     * subject from calling connectDNS.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Shown when loading finishes, at most once per five-minute window; see checkTimeAdsConnect.
     */
    StartAppAd startAppAd = new StartAppAd(this);


    @Override
    public BaseViewModel createViewModel() {
        // Scoped to this activity, so the same view model survives configuration changes.
        return new ViewModelProvider(this).get(ListDNSActivityViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout, and the lifecycle owner lets bound LiveData update the
        // views. initUi runs afterwards, so findView can reach them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        binding.setViewmodel(getViewModel());
        binding.setLifecycleOwner(this);
        initUi();
    }

    @Override
    protected void initUi() {
        super.initUi();

        mTabLayout = findView(R.id.tablayout);
        mViewPager = findView(R.id.view_pager);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());


        // Tabs follow insertion order: list at 0, bookmarks at 1, recommended at 2. imageResId and
        // the tint setup below depend on this order.
        mAdapter.addFragment(new DNSListFragment(), Cons.dnsList);
        mAdapter.addFragment(new BookMarksFragment(), Cons.dnsBookmarks);
        mAdapter.addFragment(new RecommendFragment(), Cons.dnsRecommend);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs, so icons can only be set after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        binding.etSearch.setHint(Cons.search);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setIcon(imageResId[i]);
        }

        setToolBar(R.id.toolbar, true);


        // Initial tint: tab 0 starts selected and the other two unselected. The listener below
        // keeps the tints in step after that.
        mTabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.tabSelectedIconColor), PorterDuff.Mode.SRC_IN);

        mTabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.tabUnselectedIconColor), PorterDuff.Mode.SRC_IN);
        mTabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.tabUnselectedIconColor), PorterDuff.Mode.SRC_IN);


        // Extends the pager's own listener, so the super calls still switch pages. The overrides
        // only retint the icon.
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

                int selectedColor = ContextCompat.getColor(ListDNSActivity.this, R.color.tabSelectedIconColor);
                tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);

                int selectedColor = ContextCompat.getColor(ListDNSActivity.this, R.color.tabUnselectedIconColor);
                tab.getIcon().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);

            }
        });


        searchDnsModel = ViewModelProviders.of(this).get(SearchDnsModel.class);
        searchDnsModel.init();
        searchDnsModel.initSearchOrgName();


        // Registers this activity with the three singletons, so their results come back through
        // success, onSuccess and dismissNotification.
        DialogFilterCountry.getInstance().setListener(this);
        DialogHelperUpdateDNS.getInstance().setListener(this);
        NotificationHelperTop.getInstance().setListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the PassingData subscription so later models no longer reach connectDNS.
        compositeDisposable.dispose();

        compositeDisposable.clear();
    }

    @Override
    public void registerObservables() {
        // Every DnsModel emitted by the shared PassingData subject goes straight to connectDNS.
        Disposable disposable = PassingData.getSubject().subscribe(new Consumer<DnsModel>() {
            @Override
            public void accept(DnsModel dnsModel) throws Throwable {
                connectDNS(dnsModel);
            }
        });
        compositeDisposable.add(disposable);
        getViewModel().stringSearchDNS.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String searchText) {

                // Every change is forwarded to SearchDnsModel, including the empty string set by
                // onClearSearch. The clear icon shows only for non-empty text.
                searchDnsModel.setSearch(searchText);
                if(searchText!=null && !searchText.isEmpty()&& searchText != ""){

                    binding.icCleanSearch.setVisibility(View.VISIBLE);

                }else{
                    binding.icCleanSearch.setVisibility(View.GONE);
                }
            }
        });
        getViewModel().booleanShowAddDns.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The initial false delivered on observe does nothing. True opens the add dialog,
                // whose result comes back through onSuccess.
                if(aBoolean){
                    DialogHelperUpdateDNS.getInstance().showDialogChangeDNS(ListDNSActivity.this, "Add new DNS", "Add & Connect DNS");
                }
            }
        });
        getViewModel().booleanShowFilter.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // Reload the country table from the raw ISO 3166 resource when it is incomplete
                    if( CountryDatabase.getInstance(ListDNSActivity.this).daoQueryCountry().getListCountry().size() < 255){
                        // The table is cleared before reinserting, so a partial load is not
                        // duplicated. For example, 100 stored rows are below 255 and trigger a
                        // full reload.
                        CountryDatabase.getInstance(ListDNSActivity.this).daoQueryCountry().delDataCountry();

                        ReadCountryCode.getInstance().filterString(getResources().openRawResource(R.raw.iso3166), new ReadCountryCode.IReadCountry() {
                            @Override
                            public void onSuccess(ArrayList<CountryModel> countryModelArrayList) {
                                // Rows are inserted one by one, then the dialog gets the parsed
                                // list instead of a fresh query.
                                for (CountryModel countryModel : countryModelArrayList) {
                                    CountryDatabase.getInstance(ListDNSActivity.this).daoQueryCountry().insertDataCountry(countryModel);
                                }
                                DialogFilterCountry.getInstance().showDialog(ListDNSActivity.this, countryModelArrayList);
                            }
                        });
                    }else{
                        DialogFilterCountry.getInstance().showDialog(ListDNSActivity.this, (ArrayList<CountryModel>) CountryDatabase.getInstance(ListDNSActivity.this).daoQueryCountry().getListCountry());

                    }
                }
            }
        });
        getViewModel().booleanShowLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // Loading on shows the progress bar and passes 15000 to hideLoading; loading
                    // off passes 500.
                    ProgressBarHelper.getInstance().showLoading(ListDNSActivity.this, false);
                    ProgressBarHelper.getInstance().hideLoading(15000);
                }else{
                    ProgressBarHelper.getInstance().hideLoading(500);
                    // After 1700 ms the screen either shows an ad and finishes once it is hidden,
                    // clicked or not displayed, or finishes at once. Counted from the start of
                    // onActivityResult, a reconnect takes 1000 + 1000 + 1700 = 3700 ms and a new
                    // connection 3000 + 1000 + 1700 = 5700 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(checkTimeAdsConnect(ListDNSActivity.this, Cons.START_IO_ID_CONNECT)){
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                        finish();
                                    }

                                    @Override
                                    public void adDisplayed(Ad ad) {


                                    }

                                    @Override
                                    public void adClicked(Ad ad) {
                                        finish();
                                    }

                                    @Override
                                    public void adNotDisplayed(Ad ad) {
                                        finish();
                                    }
                                });
                                // The time is saved when the ad is requested, so the next ad waits
                                // five minutes even if this one was not displayed.
                                SharePreferencesUtils.saveLongData(ListDNSActivity.this, Cons.START_IO_ID_CONNECT, System.currentTimeMillis());
                            }else{
                                finish();
                            }
                        }
                    }, 1700);
                }

            }
        });
        getViewModel().stringConnectButton.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null is skipped. booleanCheckConnectStatus sets a message only when
                // DNSService.running is true.
                if(s != null){
                    NotificationHelperTop.getInstance().showTopMessage(ListDNSActivity.this, s);
                }
            }
        });
    }
    /**
     * True when more than 300000 ms (five minutes) have passed since the time saved under
     * startAppId. For example, a saved time of 1,000,000 and a current time of 1,200,000 differ by
     * 200,000, which is not above 300,000, so the result is false and the screen just finishes.
     */
    public static boolean checkTimeAdsConnect(Context context, String startAppId ) {
        long lastClickTime =  SharePreferencesUtils.getLongData(context,  startAppId  );
        long DELAY_TIME_CLICK = 300000  ;
        return System.currentTimeMillis() - lastClickTime > DELAY_TIME_CLICK;
    }

    @Override
    public void dismissNotification(DialogInterface dialog) {

    }

    @Override
    public void unregisterObservables() {

    }


    @Override
    public void onSuccess(DnsModel dnsModel) {
        if(dnsModel != null){
            dnsModel.setDns_Bookmark(true);
            DnsBookmarkDatabase.getInstance(ListDNSActivity.this).daoQueryDNS().insertDataDnsBookmark(dnsModel);
            DnsDatabase.getInstance(ListDNSActivity.this).daoQueryDNS().updateDns(dnsModel);
            ListenerChangedBookmark.getInstance().setPublishSubject(dnsModel.getDns_Bookmark());
            DialogHelperUpdateDNS.getInstance().hideDialog();
            connectDNS(dnsModel);
        }
    }

    /**
     * Stores the model in mDnsModel before calling prepare, so onActivityResult can read it. If
     * prepare returns an intent, that screen runs with request code 0 and its answer comes back to
     * onActivityResult. If it returns null, onActivityResult is called directly with RESULT_OK, so
     * both paths meet there.
     */
    private void connectDNS(DnsModel dnsModel) {
        mDnsModel = dnsModel;
        mOldDnsModel = SharePreferencesUtils.getInstance().getDns(this, Cons.LASTDNSCHOOSEN);
        Intent intent = DNSService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, 0);
        } else {
            onActivityResult(0, RESULT_OK, null);
        }
    }

    @Override
    public void success(String country_code) {
        if(country_code != null){
            // A null code keeps the current org-name filter but still closes the filter dialog.
            searchDnsModel.setSearchOrgName(country_code);
        }
        DialogFilterCountry.getInstance().hideFilter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            // Loading is switched on before the checks below.
            getViewModel().booleanShowLoading.setValue(true);
            if(mDnsModel == null ){
                NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(this, Cons.DNSNULL);
                return;
            }

            // The primary address must be non-empty and pass validate; both failures show the same
            // message.
            if (mDnsModel.getDnsPrimary() == null || mDnsModel.getDnsPrimary().length() <= 0) {
                NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(this, Cons.DNS1WRONG);
                return;
            }
            if (!DNSListFragmentModel.validate(mDnsModel.getDnsPrimary())) {
                NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(this, Cons.DNS1WRONG);
                return;
            }
            intent = new Intent(this, DNSService.class);
            // Either way the model is saved as the last chosen DNS. If the service is already
            // running, it goes under "reconnect" after 1000 ms; otherwise under Cons.CONNECT, and
            // starts after 3000 ms. Android O and later need startForegroundService.
            // booleanCheckConnectStatus then ends the loading state.
            if (DNSService.running) {
                mOldDnsModel = mDnsModel;
                intent.putExtra(Cons.RECONNECT, mOldDnsModel);
                SharePreferencesUtils.getInstance().setDns(this, Cons.LASTDNSCHOOSEN, mDnsModel);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                        // Waits another 1000 ms, then ends loading, which leads to the ad or to
                        // finish.
                        getViewModel().booleanCheckConnectStatus();
                    }
                }, 1000);
            }else{
                mOldDnsModel = mDnsModel;
                intent.putExtra(Cons.CONNECT, mDnsModel);
                SharePreferencesUtils.getInstance().setDns(this, Cons.LASTDNSCHOOSEN, mDnsModel);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                        getViewModel().booleanCheckConnectStatus();
                    }
                }, 3000);
            }
        } else if (resultCode == 1) {
            // Result code 1 carries a DnsModel under Cons.DNS, which replaces mDnsModel without
            // connecting.
            mDnsModel = (DnsModel) data.getSerializableExtra(Cons.DNS);
        }

    }
}
