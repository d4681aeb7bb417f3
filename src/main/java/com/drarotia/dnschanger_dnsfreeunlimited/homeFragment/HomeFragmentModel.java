/*
 * Fieldless model that HomeFragmentViewModel.createModel returns for its base class.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.homeFragment;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;

public class HomeFragmentModel extends BaseModel {
    public HomeFragmentModel() {
    }
}
