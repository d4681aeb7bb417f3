/*
 * Holds the LiveData state that ListDNSActivity observes, and the click handlers that set it. Each
 * handler only sets a value, and the activity's observers do the work.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listActivity;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.DNSService;

public class ListDNSActivityViewModel extends BaseViewModel {

    /**
     * Set to the empty string by onClearSearch, which the activity treats as no search and hides
     * the clear icon.
     */
    public MutableLiveData<String> stringSearchDNS = new MutableLiveData<>();

    public MutableLiveData<Boolean> booleanShowAddDns = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> booleanShowFilter = new MutableLiveData<>(false);

    /**
     * No initial value, so the activity's loading observer runs only after a connect sets it.
     */
    public MutableLiveData<Boolean> booleanShowLoading = new MutableLiveData<>();

    public MutableLiveData<String> stringConnectButton = new MutableLiveData<>();


    @Override
    public BaseModel createModel() {
        return new ListDNSActivityModel();
    }

    /**
     * Runs 1000 ms after the service starts. The Handler posts on the calling thread's looper,
     * which here is the main thread, as setValue requires.
     */
    public void booleanCheckConnectStatus(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                booleanShowLoading.setValue(false);
                if(DNSService.running){
                    stringConnectButton.setValue("Connected DNS success!");
                }
            }
        }, 1000);
    }

    public void onAddDns(){

        booleanShowAddDns.setValue(true);
    }

    public void onFilterDns(){
        booleanShowFilter.setValue(true);

    }

    public void onClearSearch(){

        stringSearchDNS.setValue("");
    }

}
