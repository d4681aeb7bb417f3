/*
 * Hooks the base screens call to create a view model and manage observers.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.base;

public interface ListenerView {
    BaseViewModel createViewModel();

    void registerObservables();

    void unregisterObservables();
}
