/*
 * Binds layout_navigation_drawer_header, a LinearLayout root that is also exposed as navHeader and
 * holds an ImageView and a TextView. inflate hands the new tree to bind. bind looks up the two
 * children by id and reports the first absent one through a NullPointerException carrying its
 * resource name.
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

public final class LayoutNavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconApp;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final TextView tvNameApp;

  private LayoutNavigationDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconApp, @NonNull LinearLayout navHeader,
      @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.imgIconApp = imgIconApp;
    this.navHeader = navHeader;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_icon_app;
      ImageView imgIconApp = rootView.findViewById(id);
      if (imgIconApp == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail. id keeps R.id.img_icon_app
      // until the next step.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.tv_name_app;
      TextView tvNameApp = rootView.findViewById(id);
      if (tvNameApp == null) {
        break missingId;
      }

      // Both the root argument and navHeader come from the same cast, so a root that is not a
      // LinearLayout already throws ClassCastException at the earlier cast.
      return new LayoutNavigationDrawerHeaderBinding((LinearLayout) rootView, imgIconApp, navHeader,
          tvNameApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
