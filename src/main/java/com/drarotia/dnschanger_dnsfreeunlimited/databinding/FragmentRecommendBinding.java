/*
 * Declares the data-binding handle for the fragment_recommend layout. It exposes the RecyclerView
 * and SwipeRefreshLayout found in that layout and holds a RecommendViewModel variable. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_recommend. The shorter overloads only fill in DataBindingUtil's default
 * component. A concrete subclass supplies setViewmodel and the binding work.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment.RecommendViewModel;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  /**
   * Read by getViewmodel and written only by subclasses, through setViewmodel.
   */
  @Bindable
  protected RecommendViewModel mViewmodel;

  public final RecyclerView rvDns;

  public final SwipeRefreshLayout swipeRefesh;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable local fields it must track.
   */
  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDns, SwipeRefreshLayout swipeRefesh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDns = rvDns;
    this.swipeRefesh = swipeRefesh;
  }

  public abstract void setViewmodel(@Nullable RecommendViewModel viewmodel);

  @Nullable
  public RecommendViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout parameters from a
    // container and is left detached.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id builds the fragment_recommend binding over an existing view instead of
    // inflating a new one.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
