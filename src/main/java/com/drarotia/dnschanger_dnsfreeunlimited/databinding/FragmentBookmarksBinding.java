/*
 * Declares the bookmark screen's binding: a reference to the list view and a viewmodel slot that a
 * concrete subclass fills and sets.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment.BookMarksFragmentViewModel;

/**
 * Abstract binding for R.layout.fragment_bookmarks: the bookmark list.
 */
public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dnsRv;

  @Bindable
  protected BookMarksFragmentViewModel mViewmodel;

  /**
   * The subclass calls this with the list view it found, and the local field count goes straight
   * to the base class.
   */
  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dnsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dnsRv = dnsRv;
  }

  public abstract void setViewmodel(@Nullable BookMarksFragmentViewModel viewmodel);
}
