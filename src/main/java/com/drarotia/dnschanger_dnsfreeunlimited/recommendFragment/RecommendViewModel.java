/*
 * Supplies the recommend screen with a hard-coded set of eight DNS entries, each with a name,
 * primary and secondary address and a country code, published through a LiveData the fragment
 * observes.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment;

import androidx.lifecycle.MutableLiveData;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import java.util.ArrayList;

public class RecommendViewModel extends BaseViewModel {

    private ArrayList<DnsModel> arrayListDns = new ArrayList<DnsModel>();
    public MutableLiveData<ArrayList<DnsModel>> dnsMutableLiveData = new MutableLiveData<>();

    @Override
    public BaseModel createModel() {
        return new RecommendModel();
    }

    /**
     * Clearing first means repeated refreshes republish the same eight entries instead of
     * appending duplicates. The same list object is reused and set again each time, and setValue
     * must run on the main thread.
     */
    public void fetchDataDNSLocal() {
        arrayListDns.clear();
        arrayListDns.add(new DnsModel("AdGuard DNS", "176.103.130.130", "176.103.130.131", "RU"));
        arrayListDns.add(new DnsModel("Alternate DNS", "198.101.242.72", "23.253.163.53", "US"));
        arrayListDns.add(new DnsModel("CleanBrowsing", "185.228.168.9", "185.228.169.9", "US"));
        arrayListDns.add(new DnsModel("Cloudflare", "1.1.1.1", "1.0.0.1", "US"));
        arrayListDns.add(new DnsModel("Google", "8.8.8.8", "8.8.4.4", "US"));
        arrayListDns.add(new DnsModel("OpenDNS Home", "208.67.222.222", "208.67.220.220", "US"));
        arrayListDns.add(new DnsModel("Quad9", "9.9.9.9", "149.112.112.112", "US"));
        arrayListDns.add(new DnsModel("Verisign", "64.6.64.6", "64.6.65.6", "US"));

        dnsMutableLiveData.setValue(arrayListDns);
    }
}
