/*
 * Lists countries in a RecyclerView, each row with its name and flag, and reports the tapped row's
 * country code to the Listener. The list passed to the constructor is shown as it is. The listener
 * set with setListener must be in place before a row is tapped.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanex.baseandroidlib.utils.ResourceUtils;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.CountryModel;

import java.util.ArrayList;

public class FilterDNSCountryAdapter extends RecyclerView.Adapter<FilterDNSCountryAdapter.MyViewHolder> {
    private ArrayList<CountryModel> mCountryArrayList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Receives the country code of a tapped row; it is called without a null check.
     */
    Listener mListener;

    public interface Listener{
        void success(String country_code);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public FilterDNSCountryAdapter(Activity mActivity, ArrayList<CountryModel> countryModels) {
        this.mActivity = mActivity;
        // Kept by reference, so rows show the caller's list as it is at each bind.
        mCountryArrayList = countryModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iv = LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_filter, parent, false);
        return new MyViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CountryModel countryModel = mCountryArrayList.get(position);
        holder.mTvCountry.setText(countryModel.getCountry());
        // This uses the same flag lookup as the DNS list: "ic_" plus the lowercased code, falling
        // back to the worldwide drawable, which a missing code also gets.
        holder.mImgCountry.setImageDrawable(ResourceUtils.getDrawable(mActivity, "ic_" + String.valueOf(countryModel.getCountry_code()).toLowerCase(), ContextCompat.getDrawable(mActivity, R.drawable.worldwide)));
        // Rows without a code still show, with the worldwide flag, but tapping them does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countryModel.getCountry_code()!=null){
                    mListener.success(countryModel.getCountry_code());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCountryArrayList.size();
    }

    /**
     * Holds the name and flag views, found once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCountry;
        ImageView mImgCountry;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvCountry = itemView.findViewById(R.id.text_country);
            mImgCountry = itemView.findViewById(R.id.image_country);
        }
    }
}
