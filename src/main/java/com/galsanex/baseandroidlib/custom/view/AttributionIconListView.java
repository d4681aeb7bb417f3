/*
 * A vertical list that fills itself once, at construction, from a raw JSON resource named in its
 * XML attributes. It reads the resource id and heading color, loads the text with RawUtils and
 * parses it with Gson into AttributionIconModel entries. The entries go to an
 * AttributionIconAdapter set as this view's adapter. Built without attributes, the view sets no
 * adapter and stays empty, and nothing here reloads it later.
 */
package com.galsanex.baseandroidlib.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanex.baseandroidlib.R;
import com.galsanex.baseandroidlib.custom.adapter.AttributionIconAdapter;
import com.galsanex.baseandroidlib.custom.model.AttributionIconModel;
import com.galsanex.baseandroidlib.utils.RawUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AttributionIconListView extends RecyclerView {

    /**
     * -1 until an attribute names a raw resource; the constructor without attributes keeps it.
     */
    private int mAttributionResource = -1;
    /**
     * Stays 0 when built without attributes, but it is never used then because init returns early.
     */
    private int mHeaderTextColor;

    public AttributionIconListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AttributionIconListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // The attributes must be read first, because init(context) decides from
        // mAttributionResource whether to build the list.
        initAttributeSet(attributeSet);
        init(context);
    }

    private void initAttributeSet(AttributeSet attributeSet) {
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.AttributionIconListView);
        mAttributionResource = array.getResourceId(R.styleable.AttributionIconListView_raw, -1);
        mHeaderTextColor = array.getColor(R.styleable.AttributionIconListView_header_text_color, Color.BLACK);
        // Returns the TypedArray to its pool, so it must not be read after this call.
        array.recycle();
    }

    private void init(Context context) {
        if (mAttributionResource != -1) {
            String res = RawUtils.getJsonFromResourceId(context, mAttributionResource);

            // The anonymous TypeToken subclass keeps the generic List<AttributionIconModel> type
            // so Gson builds model objects. An empty document yields null, which the adapter
            // counts as zero rows.
            List<AttributionIconModel> attributionIconModels = new Gson().fromJson(res, new TypeToken<List<AttributionIconModel>>() {
            }.getType());

            AttributionIconAdapter attributionIconAdapter = new AttributionIconAdapter(context);
            attributionIconAdapter.setHeaderTextColor(mHeaderTextColor);
            this.setAdapter(attributionIconAdapter);
            this.setLayoutManager(new LinearLayoutManager(context));

            // The list is handed over after the adapter is attached, then notifyDataSetChanged
            // makes the RecyclerView lay out the rows.
            attributionIconAdapter.setAttributionIconModelList(attributionIconModels);
            attributionIconAdapter.notifyDataSetChanged();
        }
    }
}
