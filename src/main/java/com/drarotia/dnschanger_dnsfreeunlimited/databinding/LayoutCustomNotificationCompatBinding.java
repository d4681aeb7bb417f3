/*
 * Binds the layout_custom_notification_compat layout, exposing two ImageViews, two TextViews and
 * the RelativeLayout root itself. inflate passes the new root to bind. bind finds the four child
 * views by id and stops at the first absent one with a NullPointerException naming it. Otherwise
 * it returns the filled binding.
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

public final class LayoutCustomNotificationCompatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView disconnect;

  @NonNull
  public final ImageView image;

  /**
   * The same object as the root returned by getRoot, published under its own name.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private LayoutCustomNotificationCompatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView disconnect, @NonNull ImageView image, @NonNull RelativeLayout layout,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_custom_notification_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationCompatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.disconnect;
      ImageView disconnect = rootView.findViewById(id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. id is not updated
      // here, so the error path can name only the four child ids.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as layout, so both fields point at the
      // same RelativeLayout.
      return new LayoutCustomNotificationCompatBinding((RelativeLayout) rootView, disconnect, image,
          layout, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
