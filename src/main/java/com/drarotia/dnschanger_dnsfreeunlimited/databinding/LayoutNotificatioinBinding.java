/*
 * Binds layout_notificatioin, a RelativeLayout root that is also exposed as toastContainer and
 * holds an ImageView and two TextViews. inflate creates the tree and passes it to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find. Only when all three are present does it build the binding.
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
import androidx.viewbinding.ViewBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public final class LayoutNotificatioinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * The same object as rootView, so the root needs no lookup.
   */
  @NonNull
  public final RelativeLayout toastContainer;

  private LayoutNotificatioinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icNotification, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle, @NonNull RelativeLayout toastContainer) {
    this.rootView = rootView;
    this.icNotification = icNotification;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificatioinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificatioinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_notificatioin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificatioinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // When several views are absent, the lookup order decides which id the error names:
      // ic_notification, then notification_text, then notification_title.
      id = R.id.ic_notification;
      ImageView icNotification = rootView.findViewById(id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Read from the root after the child checks, so it cannot trigger the error path. A root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout toastContainer = (RelativeLayout) rootView;

      return new LayoutNotificatioinBinding((RelativeLayout) rootView, icNotification,
          notificationText, notificationTitle, toastContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
