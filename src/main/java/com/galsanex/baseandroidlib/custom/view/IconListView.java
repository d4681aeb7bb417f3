/*
 * A RecyclerView that owns its own IconAdapter and passes icon ids and a tint on to it. Every
 * setter calls notifyDataSetChanged so that all icons are rebound. The list starts with a vertical
 * layout. The two-argument setter swaps in the caller's layout manager, as AttributionIconAdapter
 * does for a horizontal row.
 */
package com.galsanex.baseandroidlib.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanex.baseandroidlib.custom.adapter.IconAdapter;

import java.util.List;

public class IconListView extends RecyclerView {
    private IconAdapter mIconAdapter;

    public IconListView(Context context) {
        super(context);
        init(context);
    }

    public IconListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mIconAdapter = new IconAdapter(context);
        // The vertical default stays in place unless the two-argument setter replaces it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.setAdapter(mIconAdapter);
        this.setLayoutManager(linearLayoutManager);
    }

    public void setListIconResourceId(List<Integer> listIconResourceId){
        mIconAdapter.setListResourceId(listIconResourceId);
        mIconAdapter.notifyDataSetChanged();
    }
    public void setListIconResourceId(List<Integer> listIconResourceId, LayoutManager layoutManager){
        // The layout manager is installed before the new data is announced, so the rebind uses the
        // caller's layout.
        this.setLayoutManager(layoutManager);
        mIconAdapter.setListResourceId(listIconResourceId);
        mIconAdapter.notifyDataSetChanged();
    }
    /**
     * One color is applied to every icon, and the full rebind applies it to items already on
     * screen.
     */
    public void setIconColor(int iconColor){
        mIconAdapter.setIconColor(iconColor);
        mIconAdapter.notifyDataSetChanged();
    }
}
