/*
 * Binds the activity_main layout: a DrawerLayout root that holds a frame layout, an included
 * toolbar header and a NavigationView. There are no binding expressions or observed fields, so
 * executeBindings only clears mDirtyFlags. The view model passed to setViewmodel is simply stored.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each non-root view reaches the binding through these ids; slot 0 of the mapped array is the
    // root.
    sViewsWithIds.put(R.id.include_toolbar, 1);
    sViewsWithIds.put(R.id.frame_layout, 2);
    sViewsWithIds.put(R.id.nav_view, 3);
  }

  private long mDirtyFlags = -1L;
  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the include, 2 the frame layout and 3 the navigation view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, which matches onFieldChange always returning
    // false. The include slot is wrapped with LayoutToolbarHeaderBinding.bind only when it was
    // found; otherwise that argument is null.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , bindings[1] != null ? com.drarotia.dnschanger_dnsfreeunlimited.databinding.LayoutToolbarHeaderBinding.bind((View) bindings[1]) : null
        , (com.google.android.material.navigation.NavigationView) bindings[3]
        );
    // Clears the tag on the DrawerLayout root that mapBindings used.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag. hasPendingBindings reports true until executeBindings resets the
        // flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewmodel((com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.drarotia.dnschanger_dnsfreeunlimited.mainActivity.MainActivityViewModel Viewmodel) {
    // Stores the reference without setting a dirty flag or requesting a rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
