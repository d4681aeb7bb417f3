/*
 * Binds the layout_loading_main layout, a RelativeLayout root around a single ProgressBar. inflate
 * builds the tree, and bind checks that the img_loading view exists before wrapping it.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class LayoutLoadingMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imgLoading;

  private LayoutLoadingMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_loading_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // With only one view to check, the labeled block either returns the binding or falls through
    // to the error naming img_loading.
    missingId: {
      id = R.id.img_loading;
      // The assignment relies on the generic return type of findViewById, so a view of another
      // type under this id throws ClassCastException.
      ProgressBar imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      return new LayoutLoadingMainBinding((RelativeLayout) rootView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
