/*
 * Declares the DNS list screen's binding: the list, the refresh layout around it, and a viewmodel
 * slot that a concrete subclass fills.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarotia.dnschanger_dnsfreeunlimited.listFragment.DNSListFragmentViewModel;

/**
 * Abstract binding for R.layout.fragment_dns_list: the DNS list inside its refresh layout.
 */
public abstract class FragmentDnsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDns;

  @NonNull
  public final SwipeRefreshLayout swipeRefesh;

  @Bindable
  protected DNSListFragmentViewModel mViewmodel;

  /**
   * The list comes before the refresh layout in this parameter order, so a subclass must pass them
   * in that order even if it finds them the other way round.
   */
  protected FragmentDnsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDns, SwipeRefreshLayout swipeRefesh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDns = rvDns;
    this.swipeRefesh = swipeRefesh;
  }

  public abstract void setViewmodel(@Nullable DNSListFragmentViewModel viewmodel);
}
