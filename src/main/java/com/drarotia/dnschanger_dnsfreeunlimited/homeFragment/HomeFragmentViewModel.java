/*
 * Holds the LiveData that HomeFragment observes. A change-DNS click publishes a model on
 * connectDNS: the one saved under LASTDNSCHOOSEN, or the built-in default if none is saved. A list
 * click sets a navigation flag. The label follows DNSService.running at startup and again 1000 ms
 * after each connect or disconnect. The fragment must set currentActivity first, because
 * preferences are read with it.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.homeFragment;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;
import com.drarotia.dnschanger_dnsfreeunlimited.services.SharePreferencesUtils;

public class HomeFragmentViewModel extends BaseViewModel {
    /**
     * Static default used when no choice has been saved under LASTDNSCHOOSEN.
     */
    private static DnsModel dnsModel=new DnsModel("Cloudflare","1.1.1.1","1.0.0.1");
    //Observable
    public MutableLiveData<Activity> currentActivity = new MutableLiveData<>();

    private HomeFragment homeFragment = new HomeFragment();

    /**
     * The fragment matches this exact text to pick the green styling, so each label string here
     * must match the observer's comparison.
     */
    public MutableLiveData<String> stringConnectButton=new MutableLiveData<>("Tap to connect DNS");
    /**
     * Has no initial value, so the loading observer first runs when the connect flow sets it to
     * true.
     */
    public MutableLiveData<Boolean> booleanShowLoading=new MutableLiveData<>();
    public MutableLiveData<Boolean> booleanPushActivity=new MutableLiveData<>(false);
    public MutableLiveData<DnsModel> connectDNS=new MutableLiveData<>();


    @Override
    public BaseModel createModel() {
        return new HomeFragmentModel();
    }


    //event
    public void onClickChangeDNS(){
        connectDNS();
    }


    private void connectDNS() {
        // A null result means nothing is saved yet, so the default model is published instead.
        DnsModel dnsModelShared=SharePreferencesUtils.getInstance().getDns(currentActivity.getValue(),Cons.LASTDNSCHOOSEN);
        if(dnsModelShared!=null){
            connectDNS.setValue(dnsModelShared);
        }else {
            connectDNS.setValue(dnsModel);
        }

    }

    public void checkConnectStartUp(){
        if(DNSService.running){
            stringConnectButton.setValue("Tap to disconnect DNS");
        }else {
            stringConnectButton.setValue("Tap to connect DNS");
        }
    }

    /**
     * Re-reads DNSService.running after 1000 ms, then clears loading; that also triggers the
     * fragment's post-connect ad check.
     */
    public void booleanCheckConnectStatus(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(DNSService.running){
                    stringConnectButton.setValue("Tap to disconnect DNS");
                }else {
                    stringConnectButton.setValue("Tap to connect DNS");
                }
                booleanShowLoading.setValue(false);
            }
        },1000);
    }
    public void onClickChangeDNSList(){
        booleanPushActivity.setValue(true);
    }
}
