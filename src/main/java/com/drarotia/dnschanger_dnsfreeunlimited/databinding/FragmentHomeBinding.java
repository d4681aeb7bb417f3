/*
 * Declares the home screen's binding: seven view references for the connect button with its two
 * icons and label, the list button with its icon, and the banner container, plus the viewmodel
 * slot a concrete subclass binds.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel;

/**
 * Abstract binding for R.layout.fragment_home: the connect button with its label, the list button
 * and the banner area.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btChangeDns;

  @NonNull
  public final RelativeLayout btListDns;

  @NonNull
  public final ImageView icBtListDns;

  @NonNull
  public final ImageView icChangeDns;

  @NonNull
  public final ImageView imBtChangeDns;

  @NonNull
  public final RelativeLayout startAppBanner;

  @NonNull
  public final TextView tvChangeDns;

  /**
   * The home binding reads this field both when it sets the label and when a click arrives, so
   * replacing the viewmodel changes both.
   */
  @Bindable
  protected HomeFragmentViewModel mViewmodel;

  /**
   * The views come in alphabetical order of their field names, not in the order of their slots in
   * the mapped array, and subclasses must keep this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btChangeDns, RelativeLayout btListDns, ImageView icBtListDns,
      ImageView icChangeDns, ImageView imBtChangeDns, RelativeLayout startAppBanner,
      TextView tvChangeDns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChangeDns = btChangeDns;
    this.btListDns = btListDns;
    this.icBtListDns = icBtListDns;
    this.icChangeDns = icChangeDns;
    this.imBtChangeDns = imBtChangeDns;
    this.startAppBanner = startAppBanner;
    this.tvChangeDns = tvChangeDns;
  }

  public abstract void setViewmodel(@Nullable HomeFragmentViewModel viewmodel);
}
