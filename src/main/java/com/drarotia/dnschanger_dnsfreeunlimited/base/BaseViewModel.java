package com.drarotia.dnschanger_dnsfreeunlimited.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base for the screens' view models. Subscriptions added to compositeDisposable are disposed when
 * the view model is cleared.
 */
public abstract class BaseViewModel extends ViewModel {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract BaseModel createModel();

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
