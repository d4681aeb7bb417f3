/*
 * Shows the DNS server list, sorted by name, in a swipe-to-refresh RecyclerView and passes a
 * tapped server to the PassingData subject. initUi gives the view model its database, the stored
 * country list and the last fetch time, then starts fetchData. The view model answers through
 * listDNSMutableLiveData, and the observer in registerObservables rebuilds the adapter from that
 * list. Search text from two activity-scoped SearchDnsModel streams filters whichever adapter is
 * current. The shared RequestQueue and the bookmark subscription are released in
 * unregisterObservables.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.FragmentDnsListBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.DNSListAdapter;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.DateRefetchData;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.PassingData;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.SearchDnsModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DNSListFragment extends BaseFragment<DNSListFragmentViewModel> implements DNSListAdapter.Listener {

    private FragmentDnsListBinding binding;

    private RecyclerView mRv;

    /**
     * Starts as an empty adapter so search filtering and the listener have a target before the
     * first list arrives. Each time a non-empty list is delivered, this adapter is replaced rather
     * than updated.
     */
    private DNSListAdapter mAdapter = new DNSListAdapter();

    private SwipeRefreshLayout mRefreshLayout;

    RequestQueue queue;

    private SearchDnsModel mSearchDnsModel;

    private Disposable mDnsListChanged;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dns_list, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewmodel(this.getViewModel());
        // The loading overlay stays up until the first non-empty list arrives in
        // registerObservables.
        ProgressBarHelper.getInstance().showLoading(getCurrentActivity(), true);

        return binding.getRoot();
    }

    @Override
    protected void initUi() {
        super.initUi();

        // One queue serves the first fetch, swipe refreshes and bookmark-triggered fetches, until
        // this fragment is destroyed.
        if (queue == null) {
            queue = Volley.newRequestQueue(getCurrentActivity());
        }

        // These three values must be set before fetchData, because it reads the database, the
        // country list and the last fetch time from them. The country list comes from a
        // synchronous DAO query on this thread.
        this.getViewModel().dnsDatabaseLocal.setValue(DnsDatabase.getInstance(getCurrentActivity()));
        this.getViewModel().countryModelMutable.setValue((ArrayList<CountryModel>) CountryDatabase.getInstance(getCurrentActivity())
                                                                                        .daoQueryCountry()
                                                                                        .getListCountry());
        this.getViewModel().dateCheckRefetchData.setValue(DateRefetchData.getInstance().get(getCurrentActivity()));
        this.getViewModel().fetchData(queue);


        mRv = binding.rvDns;
        LinearLayoutManager manager = new LinearLayoutManager(getCurrentActivity());
        manager.setReverseLayout(false);
        mRv.setLayoutManager(manager);

        mRefreshLayout = binding.swipeRefesh;
        mRefreshLayout.setEnabled(true);

        searchDNS();

        // A swipe always goes to the network through refetchDataDNS and skips the four-week age
        // check in fetchData. The spinner is turned off only once a non-empty list comes back.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               getViewModel().refetchDataDNS(queue);
            }
        });

        // Attaches to the initial empty adapter; each replacement adapter gets the listener again
        // in registerObservables.
        mAdapter.setListener(DNSListFragment.this);
    }

    private void searchDNS() {
        mSearchDnsModel = ViewModelProviders.of(this).get(SearchDnsModel.class);

        // Observes the activity-scoped SearchDnsModel, so search text set elsewhere in the
        // activity reaches this list. The mAdapter field is read on each change, so filtering
        // always applies to the latest adapter.
        ViewModelProviders.of(getActivity()).get(SearchDnsModel.class).getSearch().observe(
                this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Cons.modeSearch is a shared static flag written just before each filter
                        // call: 0 for this stream and 1 for the getSearchOrgName stream below.
                        Cons.modeSearch = 0;
                        mAdapter.getFilter().filter(s);
                    }
                }
        );

        ViewModelProviders.of(getCurrentActivity()).get(SearchDnsModel.class).getSearchOrgName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Cons.modeSearch = 1;
                mAdapter.getFilter().filter(s);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(DNSListFragmentViewModel.class);
    }

    @Override
    public void registerObservables() {
        super.registerObservables();

        this.getViewModel().listDNSMutableLiveData.observe(this, new Observer<ArrayList<DnsModel>>() {
            @Override
            public void onChanged(ArrayList<DnsModel> dnsModels) {
                // An empty list is ignored entirely, so the loading overlay and any refresh
                // spinner stay up until a non-empty list arrives.
                if (dnsModels.size() > 0) {
                    // Sorts in place by DNS name. This list is the view model's own arrayListDns,
                    // so its order changes there too; for example, Quad9, Cloudflare, Google
                    // becomes Cloudflare, Google, Quad9.
                    Collections.sort(dnsModels, new Comparator<DnsModel>() {
                        @Override
                        public int compare(DnsModel o1, DnsModel o2) {
                            return (o1.getDnsName().compareTo(o2.getDnsName()));
                        }
                    });

                    // A new adapter is built for every delivered list and must get the listener
                    // again, because the listener set in initUi belonged to the old adapter.
                    mAdapter = new DNSListAdapter(getCurrentActivity(), dnsModels, Cons.DnsList);
                    mRv.setAdapter(mAdapter);
                    mAdapter.setListener(DNSListFragment.this);
                    mAdapter.notifyDataSetChanged();

                    if (mRefreshLayout.isRefreshing()) {
                        // Inside this branch the argument is always false, so this line just stops
                        // the swipe spinner.
                        mRefreshLayout.setRefreshing(!mRefreshLayout.isRefreshing());
                    }

                    ProgressBarHelper.getInstance().hideLoading(500L);
                    // Clears the view model's subscriptions to the model's publishers, so a later
                    // fetch must subscribe again, which fetchDataDNS does on every call.
                    getViewModel().onClear();
                }
            }
        });

        this.getViewModel().dateFetchData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Stores the time stamped by refetchDataDNS so the next fetchData can judge how
                // old the data is.
                DateRefetchData.getInstance().saved(getCurrentActivity(), aLong);
            }
        });

        // A true value from the bookmark stream reloads the list through the same date check as
        // the first load, until this fragment is destroyed.
        mDnsListChanged = ListenerChangedBookmark.getInstance().getDnsListBoolean().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (aBoolean) {
                    getViewModel().fetchData(queue);
                }

            }
        });

    }

    @Override
    public void unregisterObservables() {
        // Ends the bookmark subscription and stops dispatch on the shared queue; each was created
        // once per fragment, in registerObservables and initUi.
        mDnsListChanged.dispose();
        queue.stop();
    }

    @Override
    public void connectServer(DnsModel dnsModel) {
        // Hands the chosen server to any subscriber of the PassingData subject; this fragment does
        // no connecting itself.
        PassingData.getSubject().onNext(dnsModel);
    }

    @Override
    public void refetchDNS(Boolean refetchData, DnsModel dnsModel) {

    }
}
