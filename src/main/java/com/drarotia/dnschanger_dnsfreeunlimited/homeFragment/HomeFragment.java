/*
 * Binds the home layout to HomeFragmentViewModel and reacts to its LiveData: the button label sets
 * the button colors and icons, the loading flag drives a progress overlay and a throttled
 * post-connect ad, and connectDNS starts the connect flow. That flow calls DNSService.prepare. A
 * non-null intent is launched for a result, and a null one is handled as an immediate RESULT_OK.
 * onActivityResult then checks the chosen model's primary address and sends DNSService a connect,
 * reconnect or disconnect intent. The static mDnsModel and mOldDnsModel carry the current and last
 * chosen models between the observer and onActivityResult, and the last choice is also saved in
 * shared preferences.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.homeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.FragmentHomeBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivity;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.listFragment.DNSListFragmentModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.NotificationHelperTop;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;

public class HomeFragment extends BaseFragment<HomeFragmentViewModel> implements ProgressBarHelper.Listener {
    private FragmentHomeBinding binding;
    Intent intent;
    private AdView mAdView;
    /**
     * Static, so the model set in the connectDNS observer is still there when onActivityResult
     * runs after the consent screen returns; every instance of this class shares it.
     */
    public static DnsModel mDnsModel = new DnsModel();

    /**
     * The previously chosen model, loaded from preferences under LASTDNSCHOOSEN. Its name is
     * compared with mDnsModel to choose between disconnect and reconnect, and it is replaced by an
     * empty model after a disconnect.
     */
    public static DnsModel mOldDnsModel=new DnsModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewmodel(getViewModel());
        // The view model reads preferences in connectDNS using this activity as the Context, so it
        // must be set before any click reaches the view model.
        getViewModel().currentActivity.setValue(getCurrentActivity());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the label is synced again with DNSService.running, so the
        // button colors match the service state.
        getViewModel().checkConnectStartUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Registers this fragment as the helper's listener; its only callback here, dialogCancel,
        // has an empty body.
        ProgressBarHelper.getInstance().setListener(this);
        Glide.with(this).load(R.drawable.ic_change_dns_button_green).into(binding.imBtChangeDns);
        Glide.with(this).load(R.drawable.ic_list_dns).into(binding.icBtListDns);
        getViewModel().checkConnectStartUp();
        // The banner is added at most once per minute. The time is saved under START_IO_ID right
        // after the banner is added, and the next check compares against it.
        if(checkTimeAds(getContext(), Cons.START_IO_ID)){
            RelativeLayout layout = findView(R.id.startAppBanner);
            Banner banner = new Banner(getContext());
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(banner, bannerParameters);
            SharePreferencesUtils.saveLongData(getContext(),Cons.START_IO_ID,System.currentTimeMillis());
        }
    }
    /**
     * Returns true only when more than 60000 ms have passed since the time saved under moduleID.
     * Example: saved at 1,000,000 and now 1,060,000 gives a difference of 60000, which is not
     * greater, so false; at 1,060,001 it returns true.
     */
    public static boolean checkTimeAds(Context context,String moduleID){
        long timeSave=SharePreferencesUtils.getLongData(context,moduleID);
        if( System.currentTimeMillis()-timeSave>60000){
            return true;
        }
        return false;
    }
    @Override
    public void registerObservables() {
        super.registerObservables();
        // Only the exact text "Tap to connect DNS" selects the green button and static icon; any
        // other value, such as "Tap to disconnect DNS", selects red and the animation. Changing a
        // label string in the view model changes which branch runs.
        getViewModel().stringConnectButton.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("Tap to connect DNS")) {
                    binding.btChangeDns.setBackground(getCurrentActivity().getResources().getDrawable(R.drawable.bg_button_green));
                    Glide.with(getCurrentActivity()).load(R.drawable.ic_change_dns_button_green).into(binding.imBtChangeDns);
                    Glide.with(getCurrentActivity()).load(R.drawable.ic_connect_thumbnail).into(binding.icChangeDns);
                } else {
                    Glide.with(getCurrentActivity()).load(R.drawable.ic_change_dns_button_red).into(binding.imBtChangeDns);
                    binding.btChangeDns.setBackground(getCurrentActivity().getResources().getDrawable(R.drawable.bg_button_red));
                    Glide.with(getCurrentActivity()).load(R.drawable.ic_connect_animation).into(binding.icChangeDns);
                }
            }
        });
        getViewModel().booleanShowLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The 15000 ms hide is scheduled together with the show, so the overlay goes away
                // even if false never arrives.
                if (aBoolean) {
                    ProgressBarHelper.getInstance().showLoading(getCurrentActivity(), false);
                    ProgressBarHelper.getInstance().hideLoading(15000);
                } else {
                    // On false the overlay hides after 500 ms. After another 1700 ms, a
                    // full-screen ad may show if ListDNSActivity.checkTimeAdsConnect allows it.
                    // The timestamp under START_IO_ID_CONNECT is saved before showing, so the next
                    // check counts from this ad.
                    ProgressBarHelper.getInstance().hideLoading(500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ListDNSActivity.checkTimeAdsConnect(getContext(), Cons.START_IO_ID_CONNECT)) {
                                SharePreferencesUtils.saveLongData(getContext(), Cons.START_IO_ID_CONNECT, System.currentTimeMillis());
                                StartAppAd.showAd(getContext());
                            }
                        }
                    }, 1700);
                }
            }
        });
        getViewModel().booleanPushActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Set to true by onClickChangeDNSList; the initial false value opens nothing.
                    startActivity(new Intent(getCurrentActivity(), ListDNSActivity.class));
                }
            }
        });
        getViewModel().connectDNS.observe(this, new Observer<DnsModel>() {
            @Override
            public void onChanged(DnsModel dnsModel) {
                mDnsModel=dnsModel;
                // The previous choice is read before anything is saved, so it still holds the
                // model from the last connect when the names are compared later.
                mOldDnsModel=SharePreferencesUtils.getInstance().getDns(getContext(),Cons.LASTDNSCHOOSEN);
                Intent intent = DNSService.prepare(getContext());
                if (intent != null) {
                    startActivityForResult(intent, 0);
                } else {
                    // Calls the result handler directly with RESULT_OK when no consent screen is
                    // needed, so both paths run the same connect code. The RESULT_OK branch never
                    // reads data, so passing null is harmless.
                    onActivityResult(0, Activity.RESULT_OK, null);
                }
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeFragmentViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Loading starts before validation. On the paths that reach the service,
            // booleanCheckConnectStatus ends it.
            getViewModel().booleanShowLoading.setValue(true);
            // A null model reports DNSNULL. A null, empty or invalid primary address reports
            // DNS1WRONG.
            if (mDnsModel != null) {
                // Only the primary address is required and checked with validate; the secondary is
                // not checked here.
                if(mDnsModel.getDnsPrimary()!=null&&mDnsModel.getDnsPrimary().length()>0){
                    if (!DNSListFragmentModel.validate(mDnsModel.getDnsPrimary())) {
                        NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(getCurrentActivity(), Cons.DNS1WRONG);
                        return;
                    }
                }else {
                    NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(getCurrentActivity(), Cons.DNS1WRONG);
                    return;
                }

            } else {
                NotificationHelperTop.getInstance().showTopErrorCancelClickOutSide(getCurrentActivity(), Cons.DNSNULL);
                return;
            }
            // Kept in a field because the delayed runnables below read it after this method has
            // returned.
            intent = new Intent(getContext(), DNSService.class);
            // Three outcomes. If the service is running and the names match, it disconnects. If it
            // is running and the names differ, it sends RECONNECT with the new model. If it is not
            // running, it sends CONNECT. Example: running with "A" saved and "B" chosen gives
            // RECONNECT carrying B, and B is saved as the last choice.
            if(DNSService.running){
                if(mDnsModel.getDnsName().equals(mOldDnsModel.getDnsName())){
                    mOldDnsModel=new DnsModel();
                    intent.putExtra(Cons.DISCONNECT, true);
                    // startForegroundService exists only from API 26 (O); older versions use
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getCurrentActivity().startForegroundService(intent);
                    } else {
                        getCurrentActivity().startService(intent);
                    }
                    // For a disconnect the service starts at once. The message and status refresh
                    // follow 1000 ms later, and booleanCheckConnectStatus reads the state about
                    // 2000 ms after this point.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationHelperTop.getInstance().showTopMessage(getCurrentActivity(),"Disconnect DNS success!");
                            getViewModel().booleanCheckConnectStatus();
                        }
                    },1000);
                }else {
                    // Saved as the last chosen, so choosing it again disconnects.
                    mOldDnsModel=mDnsModel;
                    intent.putExtra(Cons.RECONNECT, mOldDnsModel);
                    SharePreferencesUtils.getInstance().setDns(getCurrentActivity(),Cons.LASTDNSCHOOSEN,mDnsModel);
                    // For a reconnect both the service start and the message wait 1000 ms. The
                    // label is read again about 2000 ms after the consent result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getCurrentActivity().startForegroundService(intent);
                            } else {
                                getCurrentActivity().startService(intent);
                            }
                            NotificationHelperTop.getInstance().showTopMessage(getCurrentActivity(),"Connect DNS success!");
                            getViewModel().booleanCheckConnectStatus();
                        }
                    },1000);
                }
            }else {
                mOldDnsModel=mDnsModel;
                intent.putExtra(Cons.CONNECT, mDnsModel);
                SharePreferencesUtils.getInstance().setDns(getCurrentActivity(),Cons.LASTDNSCHOOSEN,mDnsModel);
                // A fresh connect waits 3000 ms before starting the service. With the status
                // check's own 1000 ms delay, the label updates about 4000 ms after the consent
                // result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getCurrentActivity().startForegroundService(intent);
                        } else {
                            getCurrentActivity().startService(intent);
                        }
                        NotificationHelperTop.getInstance().showTopMessage(getCurrentActivity(),"Connect DNS success!");
                        getViewModel().booleanCheckConnectStatus();
                    }
                },3000);

            }
        } else if (resultCode == 1) {
            // Result code 1 only stores the model carried under Cons.DNS; it does not start the
            // service or show loading.
            mDnsModel = (DnsModel) data.getSerializableExtra(Cons.DNS);
        }
    }

    @Override
    public void dialogCancel(DialogInterface dialogInterface) {

    }

}
