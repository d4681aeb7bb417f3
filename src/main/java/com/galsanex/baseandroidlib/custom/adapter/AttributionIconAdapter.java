/*
 * Binds a list of AttributionIconModel entries to rows, each with an optional HTML-formatted
 * heading over a horizontal IconListView of drawables. Each model's drawable names are turned into
 * resource ids through ResourceUtils, and an optional color string tints that row's icons. The
 * list and heading color are supplied from outside. Setting the list does not notify the adapter,
 * so the caller must call notifyDataSetChanged afterwards, as AttributionIconListView does.
 */
package com.galsanex.baseandroidlib.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanex.baseandroidlib.R;
import com.galsanex.baseandroidlib.custom.model.AttributionIconModel;
import com.galsanex.baseandroidlib.custom.view.IconListView;
import com.galsanex.baseandroidlib.utils.ResourceUtils;

import java.util.List;

public class AttributionIconAdapter extends RecyclerView.Adapter<AttributionIconAdapter.MyViewHolder> {

    private List<AttributionIconModel> mAttributionIconModelList;
    private Context mContext;
    /**
     * Defaults to black. It is applied on every bind, so a new value reaches rows only when they
     * are bound again.
     */
    private int mHeaderTextColor = Color.BLACK;

    public AttributionIconAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.library_item_attribution_icon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.vName.setTextColor(mHeaderTextColor);
        if (mAttributionIconModelList.get(position).getName() != null)
            holder.vName.setText(Html.fromHtml(mAttributionIconModelList.get(position).getName()));

        // Rows are recycled, so a null name can leave an earlier row's text in the view. Hiding it
        // with GONE keeps that text from showing and frees the space.
        holder.vName.setVisibility(mAttributionIconModelList.get(position).getName() != null ? View.VISIBLE : View.GONE);
        // The resource names are resolved with type "drawable" and a default of -1. A fresh
        // horizontal LinearLayoutManager replaces the inner list's vertical default on every bind.
        holder.vData.setListIconResourceId(ResourceUtils.getIdFromName(mContext, mAttributionIconModelList.get(position).getResources(), "drawable", -1), new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed color in the data fails the bind.
        if (mAttributionIconModelList.get(position).getIconColor() != null)
            holder.vData.setIconColor(Color.parseColor(mAttributionIconModelList.get(position).getIconColor()));
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list has been set, which keeps onBindViewHolder from reading a
        // null list.
        return mAttributionIconModelList != null ? mAttributionIconModelList.size() : 0;
    }

    public void setAttributionIconModelList(List<AttributionIconModel> attributionIconModelList) {
        this.mAttributionIconModelList = attributionIconModelList;
    }

    public void setHeaderTextColor(int mHeaderTextColor) {
        this.mHeaderTextColor = mHeaderTextColor;
    }

    /**
     * Looks up the heading and icon views once per inflated row so that binding does not search
     * the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView vName;
        public IconListView vData;

        public MyViewHolder(View view) {
            super(view);
            vName = view.findViewById(R.id.tv_name);
            vData = view.findViewById(R.id.ilv_data);
        }
    }
}
