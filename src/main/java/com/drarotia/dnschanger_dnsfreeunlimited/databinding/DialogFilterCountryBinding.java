/*
 * Gives typed access to the dialog_filter_country layout: a close ImageView, a ProgressBar, a
 * RecyclerView and an included toolbar header wrapped in its own LayoutToolbarHeaderBinding. bind
 * resolves these in order and throws a NullPointerException naming the first id it cannot find.
 * The include is found as a plain View and then passed to LayoutToolbarHeaderBinding.bind.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class DialogFilterCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCloseDialogFilter;

  @NonNull
  public final ProgressBar imgLoading;

  /**
   * A nested binding rather than a view, so callers reach the header's children through it.
   */
  @NonNull
  public final LayoutToolbarHeaderBinding includeToolbar;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private DialogFilterCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icCloseDialogFilter, @NonNull ProgressBar imgLoading,
      @NonNull LayoutToolbarHeaderBinding includeToolbar, @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.icCloseDialogFilter = icCloseDialogFilter;
    this.imgLoading = imgLoading;
    this.includeToolbar = includeToolbar;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_filter_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCountryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.ic_close_dialog_filter;
      ImageView icCloseDialogFilter = rootView.findViewById(R.id.ic_close_dialog_filter);
      if (icCloseDialogFilter == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ProgressBar imgLoading = rootView.findViewById(R.id.img_loading);
      if (imgLoading == null) {
        break missingId;
      }

      // The include is found by the id given on its include tag, which becomes the id of the
      // included root view.
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before rv_filter is checked, so the header's own lookups happen even
      // when rv_filter turns out to be absent.
      LayoutToolbarHeaderBinding binding_includeToolbar = LayoutToolbarHeaderBinding.bind(includeToolbar);

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(R.id.rv_filter);
      if (rvFilter == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout.
      return new DialogFilterCountryBinding((RelativeLayout) rootView, icCloseDialogFilter,
          imgLoading, binding_includeToolbar, rvFilter);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
