/*
 * Base fragment that ties a view model and observers to the fragment lifecycle. onCreate asks the
 * subclass for its view model through createViewModel and then calls registerObservables;
 * onDestroy calls unregisterObservables. Once the view exists, initUi runs, so subclasses set up
 * their views there.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements ListenerView {
                  VM viewModel = null;

    /**
     * Starts with an empty arguments Bundle, so getArguments is non-null until the arguments are
     * replaced.
     */
    public BaseFragment() {
        setArguments(new Bundle());
    }

    public @CallSuper
    @Override
    void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before registerObservables, because subclasses observe this view model there.
        viewModel = (VM) createViewModel();
        registerObservables();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerObservables in onCreate.
        unregisterObservables();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
        presentData();
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected void initUi() {
    }

    private void presentData() {
    }
    public FragmentActivity getCurrentActivity() {
        return getActivity();
    }

    public void registerObservables() {
    }

    public void unregisterObservables() {
    }

    public BaseView baseView() {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof BaseView)) {
            return (BaseView) activity;
        }
        return null;    }

    /**
     * Searches the host activity's views, not only this fragment's view.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return getActivity().findViewById(id);
    }
}
