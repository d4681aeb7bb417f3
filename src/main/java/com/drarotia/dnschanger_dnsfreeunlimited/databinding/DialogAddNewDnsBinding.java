/*
 * Gives typed access to the nine views of the dialog_add_new_dns layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout and hand it to bind. bind looks up
 * every view by id and either returns a binding holding all of them or throws, naming the first id
 * it could not find. Every field is final, so a binding always refers to the view tree it was
 * built from.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class DialogAddNewDnsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; all other fields are descendants found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final RelativeLayout btDns;

  @NonNull
  public final EditText edPrimaryDns;

  @NonNull
  public final EditText etNameDns;

  @NonNull
  public final ImageView imDns;

  @NonNull
  public final LinearLayout layoutDnsElement;

  @NonNull
  public final ImageView logoDns;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView tvDns;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded.
   */
  private DialogAddNewDnsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btClose,
      @NonNull RelativeLayout btDns, @NonNull EditText edPrimaryDns, @NonNull EditText etNameDns,
      @NonNull ImageView imDns, @NonNull LinearLayout layoutDnsElement,
      @NonNull ImageView logoDns, @NonNull TextView notificationTitle, @NonNull TextView tvDns) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDns = btDns;
    this.edPrimaryDns = edPrimaryDns;
    this.etNameDns = etNameDns;
    this.imDns = imDns;
    this.layoutDnsElement = layoutDnsElement;
    this.logoDns = logoDns;
    this.notificationTitle = notificationTitle;
    this.tvDns = tvDns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewDnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. addView then attaches it, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_new_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewDnsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.bt_close;
      ImageView btClose = rootView.findViewById(R.id.bt_close);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_dns;
      RelativeLayout btDns = rootView.findViewById(R.id.bt_dns);
      if (btDns == null) {
        break missingId;
      }

      id = R.id.ed_primary_dns;
      EditText edPrimaryDns = rootView.findViewById(R.id.ed_primary_dns);
      if (edPrimaryDns == null) {
        break missingId;
      }

      id = R.id.et_name_dns;
      EditText etNameDns = rootView.findViewById(R.id.et_name_dns);
      if (etNameDns == null) {
        break missingId;
      }

      id = R.id.im_dns;
      ImageView imDns = rootView.findViewById(R.id.im_dns);
      if (imDns == null) {
        break missingId;
      }

      id = R.id.layout_dns_element;
      LinearLayout layoutDnsElement = rootView.findViewById(R.id.layout_dns_element);
      if (layoutDnsElement == null) {
        break missingId;
      }

      id = R.id.logo_dns;
      ImageView logoDns = rootView.findViewById(R.id.logo_dns);
      if (logoDns == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_dns;
      TextView tvDns = rootView.findViewById(R.id.tv_dns);
      if (tvDns == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddNewDnsBinding((RelativeLayout) rootView, btClose, btDns, edPrimaryDns,
          etNameDns, imDns, layoutDnsElement, logoDns, notificationTitle, tvDns);
    }
    // Reached only after a failed lookup. For bt_close the message ends with
    // "com.drarotia.dnschanger_dnsfreeunlimited:id/bt_close", because getResourceName yields
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends here, so a layout edited to drop or rename one of these ids fails at
    // bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
