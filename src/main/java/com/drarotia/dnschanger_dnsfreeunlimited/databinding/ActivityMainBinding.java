/*
 * Holds typed references to the main activity layout's drawer, fragment frame, included toolbar
 * binding and navigation view, plus a viewmodel variable. A concrete subclass fills them from the
 * inflated views and implements setViewmodel.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivityViewModel;

/**
 * Abstract binding for R.layout.activity_main: the drawer, the fragment frame, the included
 * toolbar and the navigation view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Marked nullable, unlike the other views, so code that reaches the toolbar through this field
   * must check it for null first.
   */
  @Nullable
  public final LayoutToolbarHeaderBinding includeToolbar;

  @NonNull
  public final NavigationView navView;

  @Bindable
  protected MainActivityViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already found in the inflated tree.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout frameLayout, LayoutToolbarHeaderBinding includeToolbar,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.includeToolbar = includeToolbar;
    this.navView = navView;
  }

  public abstract void setViewmodel(@Nullable MainActivityViewModel viewmodel);
}
