/*
 * Holds two LiveData strings, a search text and an organisation-name search, which callers set and
 * observe.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchDnsModel extends ViewModel {
    public MutableLiveData<String> search = new MutableLiveData<String>();
    public MutableLiveData<String> searchOrgName = new MutableLiveData<String>();

    /**
     * Replaces the LiveData object, so observers attached earlier through getSearch stop receiving
     * values. Call this before observing.
     */
    public void init(){
        search = new MutableLiveData<String>();
    }

    public void setSearch(String msg) {
        // setValue must be called on the main thread, and observers receive the new text right
        // away.
        search.setValue(msg);
    }

    public LiveData<String> getSearch() {
        return search ;
    }

    public void initSearchOrgName() {
        // Like init, this replaces the object, so earlier observers of getSearchOrgName are left
        // on the old one.
        searchOrgName = new MutableLiveData<String>();
    }

    public void setSearchOrgName(String msg) {
        searchOrgName.setValue(msg);
    }


    public LiveData<String> getSearchOrgName() {
        return searchOrgName;
    }
}
