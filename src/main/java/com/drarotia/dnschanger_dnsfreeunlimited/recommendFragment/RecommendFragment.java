/*
 * Shows a fixed list of recommended DNS servers in a pull-to-refresh list and passes the server
 * the user picks on to the rest of the app. The view model fills its LiveData from a built-in
 * list. The observer here builds a fresh adapter for each list it receives, stops the refresh
 * spinner and hides the loading indicator. Refreshing asks the view model to publish the list
 * again, and a server picked in the adapter arrives in connectServer.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.FragmentRecommendBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.DNSListAdapter;
import com.drarotia.dnschanger_dnsfreeunlimited.view.custom_view.ProgressBarHelper;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.PassingData;

import java.util.ArrayList;

public class RecommendFragment extends BaseFragment<RecommendViewModel> implements DNSListAdapter.Listener {

    private FragmentRecommendBinding binding;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private DNSListAdapter mAdapter = new DNSListAdapter();

    public RecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false);
        // Without a lifecycle owner the binding would not observe LiveData referenced from the
        // layout, so bound values would never update.
        binding.setLifecycleOwner(this);
        binding.setViewmodel(getViewModel());
        // The loading indicator is shown as soon as the view is inflated and hidden when the list
        // arrives.
        ProgressBarHelper.getInstance().showLoading(getCurrentActivity(), true);
        return binding.getRoot();
    }

    @Override
    protected void initUi() {
        super.initUi();
        recyclerView = binding.rvDns;
        LinearLayoutManager manager = new LinearLayoutManager(getCurrentActivity());
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
        // This runs before the observer below is registered. It still works because LiveData keeps
        // its latest value and hands it to an observer once that observer's lifecycle is active.
        getViewModel().fetchDataDNSLocal();

        mRefreshLayout = binding.swipeRefesh;
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().fetchDataDNSLocal();
            }
        });


        getViewModel().dnsMutableLiveData.observe(this, new Observer<ArrayList<DnsModel>>() {
            @Override
            public void onChanged(ArrayList<DnsModel> dnsModels) {
                // A new adapter is built for every emission, so the listener must be set again on
                // each one. The listener set further down only reaches the adapter current at that
                // moment.
                mAdapter = new DNSListAdapter(getCurrentActivity(), dnsModels, 3);
                mAdapter.setListener(RecommendFragment.this);
                recyclerView.setAdapter(mAdapter);
                mRefreshLayout.setRefreshing(false);
                ProgressBarHelper.getInstance().hideLoading();
            }
        });

        mAdapter.setListener(this);
    }

    @Override
    public BaseViewModel createViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, so the list survives rotation.
        return new ViewModelProvider(this).get(RecommendViewModel.class);
    }


    @Override
    public void refetchDNS(Boolean refetchData, DnsModel dnsModel) {

    }

    @Override
    public void connectServer(DnsModel dnsModel) {
        // Hands the chosen server to whatever subscribes to the subject from PassingData; nothing
        // is connected here.
        PassingData.getSubject().onNext(dnsModel);
    }
}
