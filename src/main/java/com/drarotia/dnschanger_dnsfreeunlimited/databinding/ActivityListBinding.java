/*
 * Declares the view fields and the view-model slot for the activity_list layout, along with the
 * static entry points that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_list. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). bind does the same for a view tree that
 * already exists. The subclass ActivityListBindingImpl locates the views, passes them through the
 * protected constructor and supplies setViewmodel, so other code only reads the final fields.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btAddDns;

  @NonNull
  public final ImageView btFilterDns;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView icCleanSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ListDNSActivityViewModel mViewmodel;

  /**
   * Receives the views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields the subclass tracks; ActivityListBindingImpl passes one.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btAddDns, ImageView btFilterDns, EditText etSearch, ImageView icCleanSearch,
      ImageView icSearch, TabLayout tablayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddDns = btAddDns;
    this.btFilterDns = btFilterDns;
    this.etSearch = etSearch;
    this.icCleanSearch = icCleanSearch;
    this.icSearch = icSearch;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable ListDNSActivityViewModel viewmodel);

  @Nullable
  public ListDNSActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
   * app-wide default binding component.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * Wraps a view tree that already holds the inflated activity_list layout, again using the
   * default component.
   */
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_list, since that layout id selects this
    // binding class.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
