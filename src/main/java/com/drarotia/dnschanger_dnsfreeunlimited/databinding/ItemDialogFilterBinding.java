/*
 * Wraps the item_dialog_filter layout, whose root is a LinearLayout holding an ImageView and a
 * TextView, as a ViewBinding. inflate creates the views and passes the root to bind. bind looks
 * both children up by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class ItemDialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCountry;

  @NonNull
  public final TextView textCountry;

  private ItemDialogFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCountry,
      @NonNull TextView textCountry) {
    this.rootView = rootView;
    this.imageCountry = imageCountry;
    this.textCountry = textCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the view is added below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path, so reaching the return means
    // both views exist.
    missingId: {
      id = R.id.image_country;
      ImageView imageCountry = rootView.findViewById(id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = rootView.findViewById(id);
      if (textCountry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDialogFilterBinding((LinearLayout) rootView, imageCountry, textCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
