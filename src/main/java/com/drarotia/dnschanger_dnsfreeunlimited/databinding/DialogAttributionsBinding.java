/*
 * Gives typed access to the dialog_attributions layout: two CardViews, an ImageView and two
 * TextViews under a RelativeLayout root. inflate creates the view tree and passes it to bind. bind
 * checks the ids in field order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class DialogAttributionsBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns for the caller to attach or display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bgIconLauncher;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final ImageView ivIconLauncher;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionTitle;

  /**
   * Reachable only from bind, so all five view fields are non-null once the binding exists.
   */
  private DialogAttributionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bgIconLauncher, @NonNull CardView cvClose, @NonNull ImageView ivIconLauncher,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppVersionTitle) {
    this.rootView = rootView;
    this.bgIconLauncher = bgIconLauncher;
    this.cvClose = cvClose;
    this.ivIconLauncher = ivIconLauncher;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTitle = tvAppVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttributionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. The manual addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_attributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttributionsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // Assigning id first means the failure path reports this view's id if the lookup returns
      // null.
      id = R.id.bg_icon_launcher;
      CardView bgIconLauncher = rootView.findViewById(R.id.bg_icon_launcher);
      if (bgIconLauncher == null) {
        break missingId;
      }

      id = R.id.cv_close;
      CardView cvClose = rootView.findViewById(R.id.cv_close);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_launcher;
      ImageView ivIconLauncher = rootView.findViewById(R.id.iv_icon_launcher);
      if (ivIconLauncher == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(R.id.tv_app_version);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_title;
      TextView tvAppVersionTitle = rootView.findViewById(R.id.tv_app_version_title);
      if (tvAppVersionTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DialogAttributionsBinding((RelativeLayout) rootView, bgIconLauncher, cvClose,
          ivIconLauncher, tvAppVersion, tvAppVersionTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
