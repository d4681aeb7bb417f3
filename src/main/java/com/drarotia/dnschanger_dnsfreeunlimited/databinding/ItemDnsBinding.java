/*
 * Binds the item_dns layout, a RelativeLayout root holding a LinearLayout, two ImageViews and
 * three TextViews, all exposed as final fields. inflate builds the view tree and hands it to bind.
 * bind checks the six ids in a fixed order and builds the object only when every lookup succeeds,
 * so callers can rely on every field being non-null.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class ItemDnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgItem;

  @NonNull
  public final ImageView btDnsBookmark;

  @NonNull
  public final ImageView logoDns;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNameDns;

  @NonNull
  public final TextView tvPrimaryDns;

  /**
   * Private, so instances come only from bind, which has already checked each view.
   */
  private ItemDnsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bgItem,
      @NonNull ImageView btDnsBookmark, @NonNull ImageView logoDns,
      @NonNull TextView tvCountryCode, @NonNull TextView tvNameDns,
      @NonNull TextView tvPrimaryDns) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.btDnsBookmark = btDnsBookmark;
    this.logoDns = logoDns;
    this.tvCountryCode = tvCountryCode;
    this.tvNameDns = tvNameDns;
    this.tvPrimaryDns = tvPrimaryDns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout parameters here. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order, so if both bg_item and logo_dns are absent, the error names
    // bg_item.
    missingId: {
      id = R.id.bg_item;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth.
      LinearLayout bgItem = rootView.findViewById(id);
      if (bgItem == null) {
        break missingId;
      }

      id = R.id.bt_dns_bookmark;
      ImageView btDnsBookmark = rootView.findViewById(id);
      if (btDnsBookmark == null) {
        break missingId;
      }

      id = R.id.logo_dns;
      ImageView logoDns = rootView.findViewById(id);
      if (logoDns == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_name_dns;
      TextView tvNameDns = rootView.findViewById(id);
      if (tvNameDns == null) {
        break missingId;
      }

      id = R.id.tv_primary_dns;
      TextView tvPrimaryDns = rootView.findViewById(id);
      if (tvPrimaryDns == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and any other root type throws ClassCastException.
      return new ItemDnsBinding((RelativeLayout) rootView, bgItem, btDnsBookmark, logoDns,
          tvCountryCode, tvNameDns, tvPrimaryDns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_name_dns is absent, id still holds R.id.tv_name_dns, and its resource name
    // ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
