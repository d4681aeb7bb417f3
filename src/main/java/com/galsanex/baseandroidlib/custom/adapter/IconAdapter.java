/*
 * Shows a list of drawable resource ids as ImageViews, optionally tinted with one shared color.
 * IconListView owns the adapter and calls notifyDataSetChanged after changing the ids or the
 * color.
 */
package com.galsanex.baseandroidlib.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanex.baseandroidlib.R;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.MyViewHolder> {

    /**
     * -1 means no tint. Opaque white (0xFFFFFFFF) is also -1 as an int, so it is treated the same
     * as no tint.
     */
    int mIconColor = -1;

    public void setIconColor(int iconColor) {
        this.mIconColor = iconColor;
    }

    List<Integer> mListResourceId;
    private Context mContext;

    public IconAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.library_item_icon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each list entry must be a drawable resource id.
        holder.vIcon.setImageResource(mListResourceId.get(position));

        // ImageView.setColorFilter(int) tints with SRC_ATOP mode, so opaque pixels take the single
        // color while transparent areas stay clear.
        if (mIconColor != -1)
            holder.vIcon.setColorFilter(mIconColor);

    }

    @Override
    public int getItemCount() {
        // Reports zero items until setListResourceId supplies a list.
        return mListResourceId != null ? mListResourceId.size() : 0;
    }

    public void setListResourceId(List<Integer> listResourceId) {
        this.mListResourceId = listResourceId;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView vIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            vIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
