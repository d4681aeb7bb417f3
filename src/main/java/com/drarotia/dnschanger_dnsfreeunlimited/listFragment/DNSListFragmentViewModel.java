/*
 * Builds the DNS list for the fragment from eight built-in servers plus either the rows saved in
 * the local database or a fresh download through DNSListFragmentModel. fetchData picks the source
 * by the last fetch time, while refetchDataDNS always downloads and stamps a new fetch time in
 * dateFetchData. Every path adds to the shared arrayListDns and hands that same list to
 * listDNSMutableLiveData. Downloaded rows are also written to the database on a background thread.
 * The model subscriptions are kept in compositeDisposable until onClear.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listFragment;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DNSListFragmentViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<DnsModel>> listDNSMutableLiveData = new MutableLiveData<>();

    /**
     * Shared by every path and cleared at the start of each fetch; observers receive this same
     * list object, not a copy.
     */
    private ArrayList<DnsModel> arrayListDns = new ArrayList<>();

    public MutableLiveData<String> stringFetchError = new MutableLiveData<>();

    private DNSListFragmentModel model;

    public MutableLiveData<DnsDatabase> dnsDatabaseLocal = new MutableLiveData<>();
    public MutableLiveData<Long> dateCheckRefetchData = new MutableLiveData<>();

    /**
     * Holds the current time until fetchData first runs, then midnight of the day this view model
     * was created. After that, the fetch time saved by refetchDataDNS is that midnight.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private String mCurrentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

    public MutableLiveData<Long> dateFetchData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<CountryModel>> countryModelMutable = new MutableLiveData<>();

    @Override
    public BaseModel createModel() {
        return new DNSListFragmentModel();
    }

    private Disposable mFetchArrayListDNS;
    private Disposable mFetchErrorListDNS;

    /**
     * Refetch data when the last fetch is more than four weeks old, otherwise use the local data
     */
    public void fetchData(RequestQueue queue) {
        arrayListDns.clear();
        model = new DNSListFragmentModel();

        // Fetched more than four weeks ago => refetch data
        Boolean weekBefore = (mCalendar.getTime().getTime() - dateCheckRefetchData.getValue()) / 4 > 604800000L;

        try {
            // Moves mCalendar to midnight of today, since the date text has no time part. This
            // runs after the age check, so the first check uses the exact current time.
            mCalendar.setTime(mDateFormat.parse(mCurrentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A stored time of 0 also forces a download.
        if (weekBefore || dateCheckRefetchData.getValue() == null || dateCheckRefetchData.getValue() == 0L) {
            refetchDataDNS(queue);
        } else {
            // The presets are added on the calling thread, before the database rows below.
            fetchDataDNSLocal();

            // The network is used only when the database holds no rows; otherwise the saved rows
            // follow the eight presets in the list.
            if (dnsDatabaseLocal.getValue().daoQueryDNS().getListDns().size() == 0 ||
                    dnsDatabaseLocal.getValue().daoQueryDNS().getListDns() == null) {
                dnsDatabaseLocal.getValue().daoQueryDNS().delDataDns();
                fetchDataDNS(queue);
            } else {
                if (dnsDatabaseLocal.getValue().daoQueryDNS().getListDns() != null) {
                    arrayListDns.addAll(dnsDatabaseLocal.getValue().daoQueryDNS().getListDns());
                    listDNSMutableLiveData.setValue(arrayListDns);
                } else {
                    listDNSMutableLiveData.setValue(arrayListDns);
                }
            }
        }
    }

    /**
     * Fetch Again
     */
    public void refetchDataDNS(RequestQueue queue) {
        arrayListDns.clear();
        dateFetchData.setValue(mCalendar.getTime().getTime());

        // Get DNS Define (on the calling thread)
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchDataDNSLocal();
            }
        }).run();

        // Get DNS Dynamic
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchDataDNS(queue);
            }
        }).start();
    }

     /**
     * Get data DNS from Local
     */
    private void fetchDataDNSLocal() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                arrayListDns.add(new DnsModel("AdGuard DNS", "176.103.130.130", "176.103.130.131", "RU"));
                arrayListDns.add(new DnsModel("Alternate DNS", "198.101.242.72", "23.253.163.53", "US"));
                arrayListDns.add(new DnsModel("CleanBrowsing", "185.228.168.9", "185.228.169.9", "US"));
                arrayListDns.add(new DnsModel("Cloudflare", "1.1.1.1", "1.0.0.1", "US"));
                arrayListDns.add(new DnsModel("Google", "8.8.8.8", "8.8.4.4", "US"));
                arrayListDns.add(new DnsModel("OpenDNS Home", "208.67.222.222", "208.67.220.220", "US"));
                arrayListDns.add(new DnsModel("Quad9", "9.9.9.9", "149.112.112.112", "US"));
                arrayListDns.add(new DnsModel("Verisign", "64.6.64.6", "64.6.65.6", "US"));
            }
        }).run();
    }

    /**
     * Get data DNS from server
     */
    public void fetchDataDNS(RequestQueue queue) {
        // Old rows are deleted before the request is sent, so the database stays empty until a
        // response is inserted.
        dnsDatabaseLocal.getValue().daoQueryDNS().delDataDns();
        // Queues the request first and subscribes right after. This is enough because the response
        // callbacks run only once the network request completes.
        model.getList(queue, countryModelMutable.getValue());

        mFetchArrayListDNS = model.arrayListPublisher.subscribe(new Consumer<ArrayList<DnsModel>>() {
            @Override
            public void accept(ArrayList<DnsModel> dnsModels) throws Throwable {
                // Appends to the presets already in arrayListDns, then publishes the combined
                // list.
                arrayListDns.addAll(dnsModels);
                listDNSMutableLiveData.setValue(arrayListDns);

                // Only the downloaded rows are stored, with one insert per row off the calling
                // thread; the presets are never saved.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (DnsModel data : dnsModels) {
                            dnsDatabaseLocal.getValue().daoQueryDNS().insertDataDns(data);
                        }
                    }
                }).start();
            }
        });

        mFetchErrorListDNS = model.stringFetchError.subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) throws Throwable {
                stringFetchError.setValue(error);
                if (error != null) {
                    // On failure the observers still get the list as it stands, normally just the
                    // eight presets, so the fragment can close its overlay.
                    listDNSMutableLiveData.setValue(arrayListDns);
                }
            }
        });

        compositeDisposable.add(mFetchArrayListDNS);
        compositeDisposable.add(mFetchErrorListDNS);
    }

    public void onClear() {
        // Disposes both model subscriptions but keeps the CompositeDisposable usable for the next
        // fetchDataDNS.
        compositeDisposable.clear();
    }
}
