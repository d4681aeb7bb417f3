/*
 * Empty model that ListDNSActivityViewModel returns from createModel.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.listActivity;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;

public class ListDNSActivityModel extends BaseModel {

    public ListDNSActivityModel() {
    }
}
