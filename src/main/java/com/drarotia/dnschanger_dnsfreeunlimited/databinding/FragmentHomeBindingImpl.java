/*
 * Binds the home layout to its viewmodel. setViewmodel and LiveData changes set dirty bits and
 * request a rebind. executeBindings reads the bits under a lock, re-registers the label's LiveData
 * and copies its value into the label. The two click callbacks route back through
 * _internalCallbackOnClick to the viewmodel's handlers. The dirty flags are the shared state,
 * guarded by synchronizing on the binding.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarotia.dnschanger_dnsfreeunlimited.R;
import com.drarotia.dnschanger_dnsfreeunlimited.generated.callback.OnClickListener;

/**
 * Binds fragment_home to HomeFragmentViewModel: the connect label follows stringConnectButton,
 * and click source ids 1 and 2 map to the connect button and the list button.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices 0 to 3 are the bound views: root, btChangeDns, tvChangeDns and btListDns.
    sViewsWithIds.put(R.id.ic_change_dns, 4);
    sViewsWithIds.put(R.id.im_bt_change_dns, 5);
    sViewsWithIds.put(R.id.ic_bt_list_dns, 6);
    sViewsWithIds.put(R.id.startAppBanner, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Both callbacks are built once in the constructor with source ids 1 and 2, and they are
   * attached to the buttons only on a full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Dirty bits: 0x1 means the stringConnectButton value changed, 0x2 means the view model was
   * replaced, and 0x4 means a full rebind.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, which is the highest mapped index, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 of the observed local fields is the stringConnectButton LiveData.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.btChangeDns.setTag(null);
    this.btListDns.setTag(null);
    this.tvChangeDns.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The callbacks must exist before the first rebind runs, because that rebind attaches them to
    // the buttons.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough for a full pass: executeBindings tests 0x7 for the label and 0x4 for
        // the listeners.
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
      setViewmodel((com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Setting 0x2 makes the next pass read stringConnectButton again from the new viewmodel.
        // The click listeners are left alone because 0x4 stays clear.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of variable id 1, the id that setVariable maps to this setter, before the
    // rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field and holds stringConnectButton, so a change on any other
    // slot is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelStringConnectButton((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelStringConnectButton(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStringConnectButton, int fieldId) {
    // fieldId 0 means the LiveData's value changed. Returning true tells the base class that this
    // binding needs a rebind.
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
    synchronized(this) {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and requests another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewmodelStringConnectButtonGetValue = null;
    com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStringConnectButton = null;

    // Any of the three bits means the label may be stale. For example, after setViewmodel the
    // flags are 0x2, so this block runs but the listener block below does not.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.stringConnectButton
                    viewmodelStringConnectButton = viewmodel.stringConnectButton;
                }
                // Registration follows the current LiveData. A new viewmodel swaps the object
                // observed in slot 0, and a null viewmodel passes null, which stops the observing.
                updateLiveDataRegistration(0, viewmodelStringConnectButton);

                if (viewmodelStringConnectButton != null) {
                    // read viewmodel.stringConnectButton.getValue()
                    viewmodelStringConnectButtonGetValue = viewmodelStringConnectButton.getValue();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.btChangeDns.setOnClickListener(mCallback1);
        this.btListDns.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With no viewmodel or no LiveData, the text is set to null, which clears the label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeDns, viewmodelStringConnectButtonGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewmodel
        com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            // Source id 1 belongs to the connect button's callback. A click that arrives while no
            // viewmodel is set is dropped.
            viewmodel.onClickChangeDNS();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewmodel
        com.drarotia.dnschanger_dnsfreeunlimited.homeFragment.HomeFragmentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            // Source id 2 comes from the list button's callback.
            viewmodel.onClickChangeDNSList();
        }
        break;
      }
    }
  }
}
