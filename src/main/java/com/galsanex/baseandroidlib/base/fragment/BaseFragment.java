/*
 * Gives fragments a presenter of type T that a subclass builds in initViewModel on each attach,
 * and passes the fragment's own destroy on to it.
 */
package com.galsanex.baseandroidlib.base.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galsanex.baseandroidlib.base.BasePresenter;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    private T baseViewModel;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.baseViewModel = initViewModel();
    }

    protected abstract T initViewModel();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against initViewModel having returned null.
        if (this.baseViewModel != null)
            baseViewModel.onDestroy();
    }

    public T getViewModel() {
        return baseViewModel;
    }
}
