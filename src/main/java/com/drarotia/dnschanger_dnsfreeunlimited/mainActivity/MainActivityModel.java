/*
 * An empty model for the main screen; it holds no state.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.mainActivity;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;

public class MainActivityModel extends BaseModel {
    public MainActivityModel() {
    }
}
