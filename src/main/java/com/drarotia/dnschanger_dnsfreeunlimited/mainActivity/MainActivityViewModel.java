/*
 * Supplies BaseViewModel with a fresh MainActivityModel each time createModel is called.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.mainActivity;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;

public class MainActivityViewModel extends BaseViewModel {
    @Override
    public BaseModel createModel() {
        return new MainActivityModel();
    }
}
