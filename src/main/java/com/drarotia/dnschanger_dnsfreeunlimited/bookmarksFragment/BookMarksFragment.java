/*
 * Shows bookmarked DNS entries in a list, sorted by name and filtered by a shared search string.
 * The view model loads entries from the bookmark database into listDnsModel, and each new list
 * rebuilds the adapter. Loads are triggered from initUi, from onResume and from bookmark-change
 * events sent through ListenerChangedBookmark. When the adapter asks to connect to an entry, the
 * entry is published through PassingData's subject.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment;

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

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseFragment;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.databinding.FragmentBookmarksBinding;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.view.adapter.DNSListAdapter;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.PassingData;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.SearchDnsModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookMarksFragment extends BaseFragment<BookMarksFragmentViewModel> implements DNSListAdapter.Listener {

    RecyclerView mRv;
    /**
     * Replaced by a new adapter each time the bookmark list changes; search filtering applies to
     * whichever adapter is current.
     */
    private DNSListAdapter mAdapter = new DNSListAdapter();
    private SearchDnsModel mSearchDnsModel;

    private FragmentBookmarksBinding binding;

    private CompositeDisposable mBookmarkChanged = new CompositeDisposable();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume; initUi has already set the database by then, and the load needs
        // it.
        getViewModel().fetchDnsBookmark();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks, container,
                false);
        // Uses the activity, not the fragment, as the binding's lifecycle owner.
        binding.setLifecycleOwner(getCurrentActivity());
        binding.setViewmodel(getViewModel());
        return binding.getRoot();
    }


    @Override
    protected void initUi() {
        super.initUi();
        mRv = binding.dnsRv;
        // The database must be set before any fetch, since the view model reads it on each load.
        getViewModel().dnsBookMarkDatabase.setValue(DnsBookmarkDatabase.getInstance(getCurrentActivity()));
        getViewModel().fetchDnsBookmark();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivity());
        layoutManager.setReverseLayout(false);
        mRv.setLayoutManager(layoutManager);
        mAdapter.setListener(this);
        // Scoped to this fragment, so it is a different instance from the activity-scoped
        // SearchDnsModel observed for search text.
        mSearchDnsModel = ViewModelProviders.of(this).get(SearchDnsModel.class);
    }

    @Override
    public void registerObservables() {
        super.registerObservables();
        // Observers registered in onCreate only run once the fragment is started, by which point
        // initUi has set mRv.
        getViewModel().listDnsModel.observe(this, new Observer<List<DnsModel>>() {
            @Override
            public void onChanged(List<DnsModel> dnsModels) {
                // Sorts in place with String.compareTo, which is case-sensitive, so "Zeta" comes
                // before "alpha".
                Collections.sort(dnsModels, new Comparator<DnsModel>() {
                    @Override
                    public int compare(DnsModel o1, DnsModel o2) {
                        return o1.getDnsName().compareTo(o2.getDnsName());
                    }
                });
                // The cast needs the list to be an ArrayList at runtime.
                mAdapter = new DNSListAdapter(getCurrentActivity(), (ArrayList<DnsModel>)dnsModels, Cons.Bookmark);
                mAdapter.setListener(BookMarksFragment.this);
                mRv.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }
        });
        // Refetches only on true. A true value also reaches the next subscription, so it causes
        // two fetches. Both subscriptions end when this fragment is destroyed.
        mBookmarkChanged.add(ListenerChangedBookmark.getInstance().getBookmarkBoolean().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
               if(aBoolean) {
                   getViewModel().fetchDnsBookmark();
               }
            }
        }));

        mBookmarkChanged.add(ListenerChangedBookmark.getInstance().getBookmarkBoolean().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                getViewModel().fetchDnsBookmark();
            }
        }));


        // Search text comes from the activity-scoped model, so it is shared with the activity and
        // its other fragments; each change filters the current adapter.
        ViewModelProviders.of(getActivity()).get(SearchDnsModel.class).getSearch().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mAdapter.getFilter().filter(s);
            }
        });
    }

    @Override
    public void unregisterObservables() {
        // Only the two bookmark subscriptions are disposed here; the LiveData observers are
        // removed by their lifecycle owner.
        mBookmarkChanged.dispose();
    }

    @Override
    public BaseViewModel createViewModel() {
        return  new ViewModelProvider(this).get(BookMarksFragmentViewModel.class);
    }

    @Override
    public void connectServer(DnsModel dnsModel) {
        // Publishes the chosen entry to PassingData's subject for whatever subscribes to it.
        PassingData.getSubject().onNext(dnsModel);
    }

    @Override
    public void refetchDNS(Boolean refetchData, DnsModel dnsModel) {

    }
}
