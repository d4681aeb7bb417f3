/*
 * Connects the activity_list views to a ListDNSActivityViewModel. The search EditText displays the
 * view model's stringSearchDNS LiveData and writes edits back into it, and three image buttons
 * call onClearSearch, onAddDns and onFilterDns. Work reaches executeBindings through mDirtyFlags:
 * setViewmodel, invalidateAll and the LiveData observer each set a bit and request a rebind.
 * executeBindings then takes and clears those bits under the object lock before touching any view.
 * Typed text flows the other way through etSearchandroidTextAttrChanged, and clicks arrive through
 * numbered OnClickListener callbacks in _internalCallbackOnClick.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.generated.callback.OnClickListener;

public class ActivityListBindingImpl extends ActivityListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have ids but no binding expressions to slots 5 to 8 of the array built by
   * mapBindings. Slots 1 to 4 hold the bound views and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.ic_search, 6);
    sViewsWithIds.put(R.id.tablayout, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Runs when the EditText text changes and copies the text into viewmodel.stringSearchDNS. It
   * does nothing while the view model or its LiveData is null, so text typed before setViewmodel
   * is not stored.
   */
  private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewmodel.stringSearchDNS.getValue()
          //         is viewmodel.stringSearchDNS.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
          // localize variables for thread safety
          // viewmodel
          com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel viewmodel = mViewmodel;
          // viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;
          // viewmodel.stringSearchDNS
          androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStringSearchDNS1 = null;
          // viewmodel.stringSearchDNS != null
          boolean viewmodelStringSearchDNSJavaLangObjectNull = false;

          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {

              viewmodelStringSearchDNS1 = viewmodel.stringSearchDNS;

              viewmodelStringSearchDNSJavaLangObjectNull = (viewmodelStringSearchDNS1) != (null);
              if (viewmodelStringSearchDNSJavaLangObjectNull) {

                  viewmodelStringSearchDNS1.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  /**
   * Bit 0x1 marks a changed stringSearchDNS value, 0x2 a new view model, and 0x4 a full
   * invalidation that also installs listeners. Starting at -1 sets every bit.
   */
  private long mDirtyFlags = -1L;
  public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: index 0 is the CoordinatorLayout root, 1 to 4 are the bound views, and 5 to 8
    // are the ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. That single field is the stringSearchDNS
    // LiveData, registered as field 0 in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    // Clears the tags that mapBindings used to find these views.
    this.btAddDns.setTag(null);
    this.btFilterDns.setTag(null);
    this.etSearch.setTag(null);
    this.icCleanSearch.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Each listener carries a source id that selects a case in _internalCallbackOnClick: 1 clears
    // the search, 2 adds, 3 filters.
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Schedules the first executeBindings pass, which attaches the click listeners and the text
    // watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4. Because executeBindings tests the text path with mask 0x7, one full pass
        // both installs the listeners and refreshes the text.
        mDirtyFlags = 0x4L;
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
      setViewmodel((com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2 so the next pass re-reads stringSearchDNS from the new view model and moves the
   * LiveData registration to it, without reinstalling listeners.
   */
  public void setViewmodel(@Nullable com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property 1 before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelStringSearchDNS((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelStringSearchDNS(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStringSearchDNS, int fieldId) {
    // fieldId 0 signals a changed LiveData value. Any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change flagged while views are being
    // updated therefore starts a new pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewmodelStringSearchDNSGetValue = null;
    com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStringSearchDNS = null;

    // Example: after setViewmodel, dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so this block runs,
    // while the 0x4 block below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.stringSearchDNS
                    viewmodelStringSearchDNS = viewmodel.stringSearchDNS;
                }
                // Registers the LiveData as local field 0, replacing any earlier registration.
                // With a null view model it passes null, which drops the previous observer.
                updateLiveDataRegistration(0, viewmodelStringSearchDNS);

                if (viewmodelStringSearchDNS != null) {
                    // read viewmodel.stringSearchDNS.getValue()
                    viewmodelStringSearchDNSGetValue = viewmodelStringSearchDNS.getValue();
                }
    }
    // Listeners are installed only on full invalidations, so they are set once per invalidateAll
    // and not on every text change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btAddDns.setOnClickListener(mCallback2);
        this.btFilterDns.setOnClickListener(mCallback3);
        // Passes only the inverse listener, so text edits reach etSearchandroidTextAttrChanged and
        // no other watcher callbacks are set.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        this.icCleanSearch.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // When the text came from the user, the LiveData already holds the same string, and
        // setText leaves the EditText unchanged. This keeps the two-way binding from looping. A
        // null value shows empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewmodelStringSearchDNSGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewmodel
        com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onClearSearch();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewmodel
        com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onAddDns();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewmodel
        com.drarotia.dnschanger_dnsfreeunlimited.listActivity.ListDNSActivityViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onFilterDns();
        }
        break;
      }
    }
  }
}
