/*
 * Gives the recommend screen's view model a model with no behaviour beyond its base class.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.recommendFragment;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;

public class RecommendModel extends BaseModel {
    public RecommendModel() {
        super();
    }
}
