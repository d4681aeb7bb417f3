/*
 * Shows DNS entries as RecyclerView rows, with a search filter and a bookmark toggle on each row.
 * The adapter keeps two lists: mListFilter is a copy taken once in the constructor and is the full
 * source that every search runs over, while mArraylistDnsModel is what is displayed and is cleared
 * and refilled with each filter result. Row taps go to the Listener to connect. Bookmark taps
 * write to the bookmark and list databases, then publish change flags through
 * ListenerChangedBookmark so the other tabs can reload. mFragment says which tab owns the adapter
 * and decides which of those writes and flags happen.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galsanex.baseandroidlib.utils.ResourceUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;
import com.drarotia.dnschanger_dnsfreeunlimited.services.Cons;
import com.drarotia.dnschanger_dnsfreeunlimited.viewmodel.ListenerChangedBookmark;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DNSListAdapter extends RecyclerView.Adapter<DNSListAdapter.MyViewHolder> implements Filterable {
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Callbacks to the hosting screen; setListener must be called before any row is tapped, since
     * the click handlers call mListener without a null check.
     */
    public interface Listener {
        void connectServer(DnsModel dnsModel);
        void refetchDNS(Boolean isRefetch,DnsModel dnsModel);
    }

    /**
     * Displayed rows; the constructor stores the caller's list itself, so filtering clears and
     * refills that same list object.
     */
    private ArrayList<DnsModel> mArraylistDnsModel = new ArrayList<>();
    /**
     * Unfiltered snapshot copied at construction, so later changes to the caller's list are not
     * seen by searches.
     */
    private List<DnsModel> mListFilter = new ArrayList<>();
    private Activity mActivity;
    /**
     * Tab identifier, compared with Cons.DnsList and Cons.Bookmark in the bookmark handler.
     */
    int mFragment;

    /**
     * Leaves mActivity null, so creating and binding rows need the other constructor.
     */
    public DNSListAdapter(){

    }
    public DNSListAdapter(Activity mActivity,
                          ArrayList<DnsModel> mArraylistDnsModel, int fragments) {
        this.mActivity = mActivity;
        this.mArraylistDnsModel = mArraylistDnsModel;
        this.mListFilter = new ArrayList<>(mArraylistDnsModel);
        mFragment = fragments;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iv = LayoutInflater.from(mActivity).inflate(R.layout.item_dns, parent, false);
        return new MyViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions index the displayed list, not the snapshot, so after a search position 0 is
        // the first match.
        DnsModel dnsModel = mArraylistDnsModel.get(position);
        // Listeners are set again on every bind because a holder is reused for different rows;
        // each closure captures the model bound this time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.connectServer(dnsModel);
            }
        });
        holder.mBtDnsBookMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first, then stored. Setting it adds a row to the bookmark
                // table, and clearing it deletes by primary address. A row of the list tab is also
                // updated in the list table, whose ids the other tabs' rows do not carry.
                dnsModel.setDns_Bookmark(!dnsModel.getDns_Bookmark());
                if (dnsModel.getDns_Bookmark()) {
                    // The bookmark table numbers its own rows: the list table's id is left out of
                    // the insert and put back for the update below.
                    int listId = dnsModel.id;
                    dnsModel.id = 0;
                    DnsBookmarkDatabase.getInstance(mActivity).daoQueryDNS().insertDataDnsBookmark(dnsModel);
                    dnsModel.id = listId;
                    Glide.with(mActivity).load(R.drawable.ic_button_favorited_foreground).into(holder.mBtDnsBookMarks);
                } else {
                    DnsBookmarkDatabase.getInstance(mActivity).daoQueryDNS().deleteByDnsPrimary(dnsModel.getDnsPrimary());
                    Glide.with(mActivity).load(R.drawable.ic_button_favorite_foreground).into(holder.mBtDnsBookMarks);
                }
                if (mFragment == Cons.DnsList) {
                    DnsDatabase.getInstance(mActivity).daoQueryDNS().updateDns(dnsModel);
                }
                // From the bookmark tab, the list tab is told to reload so that its star matches.
                if (mFragment == Cons.Bookmark) {
                    ListenerChangedBookmark.getInstance().setPublishSubjectDnsList(true);
                }
                // This flag is published for every tab, after the table writes above.
                ListenerChangedBookmark.getInstance().setPublishSubject(true);
                if (mFragment == Cons.DnsList){
                    ListenerChangedBookmark.getInstance().setPublishSubject(true);
                }
            }
        });
        holder.mTvNameDns.setText(dnsModel.getDnsName());
        holder.mTvPrimaryDns.setText(dnsModel.getDnsPrimary());
        // A model without a country name shows its country code instead.
        if (dnsModel.getCountry() == null) {
            holder.mTvCountryCode.setText(dnsModel.getCountry_code());
        } else {
            holder.mTvCountryCode.setText(dnsModel.getCountry());
        }

        // The star is set from the stored flag on each bind so that a recycled holder does not
        // keep the previous row's icon.
        if (dnsModel.getDns_Bookmark()) {
            Glide.with(mActivity).load(R.drawable.ic_button_favorited_foreground).into(holder.mBtDnsBookMarks);
        } else {
            Glide.with(mActivity).load(R.drawable.ic_button_favorite_foreground).into(holder.mBtDnsBookMarks);
        }
        // The flag drawable name is "ic_" plus the lowercased code, so "DE" becomes "ic_de", with
        // the worldwide drawable as the fallback; the code must not be null here.
        holder.mImLogoDns.setImageDrawable(ResourceUtils.getDrawable(mActivity, "ic_" + dnsModel.getCountry_code().toLowerCase(), ContextCompat.getDrawable(mActivity, R.drawable.worldwide)));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * As with any android.widget.Filter, performFiltering runs off the main thread and
     * publishResults runs on it. Each search starts again from mListFilter, so both narrowing and
     * widening a query work.
     */
    Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<DnsModel> fill = new ArrayList<>();
            // An empty query restores the full snapshot.
            if(!constraint.toString().isEmpty() && constraint.toString() != null){
                for (DnsModel dnsModel:mListFilter) {
                    Log.d("DNSListAdapter", "performFiltering: "+Cons.modeSearch);
                    // Mode 1 matches the country code only, and any other mode matches the country
                    // name or DNS name. Matching is a case-insensitive substring test, so in mode
                    // 1 "us" matches code "US", and otherwise "open" matches a name containing
                    // "Open".
                    if(Cons.modeSearch == 1){
                        if(dnsModel.getCountry_code().toLowerCase().contains(constraint.toString().toLowerCase())){
                            fill.add(dnsModel);
                        }
                    }else {
                        // Country is checked for null because some models have none; the DNS name,
                        // and in mode 1 the code, are read without a check and must be non-null.
                        if((dnsModel.getCountry() != null && dnsModel.getCountry().toLowerCase().contains(constraint.toString().toLowerCase()))
                        || (dnsModel.getDnsName().toLowerCase().contains(constraint.toString().toLowerCase()))){
                            fill.add(dnsModel);
                        }
                    }

                }
            }else {
                fill.addAll(mListFilter);
            }
            FilterResults results = new FilterResults();
            results.values = fill;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is replaced in place and the whole view is refreshed, so
            // positions handed out earlier are no longer valid.
            mArraylistDnsModel.clear();
            mArraylistDnsModel.addAll((Collection<? extends DnsModel>) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return mArraylistDnsModel.size();
    }

    /**
     * Finds each row's views once when the holder is created, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvNameDns;
        public ImageView mBtDnsBookMarks;
        public ImageView mImLogoDns;
        public TextView mTvPrimaryDns, mTvCountryCode;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvNameDns = itemView.findViewById(R.id.tv_name_dns);
            mImLogoDns = itemView.findViewById(R.id.logo_dns);
            mTvPrimaryDns = itemView.findViewById(R.id.tv_primary_dns);
            mTvCountryCode = itemView.findViewById(R.id.tv_country_code);
            mBtDnsBookMarks = itemView.findViewById(R.id.bt_dns_bookmark);

        }
    }

}
