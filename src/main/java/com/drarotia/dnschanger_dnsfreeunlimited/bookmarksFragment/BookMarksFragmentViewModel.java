/*
 * Holds the bookmark list, and the database it is read from, as LiveData; fetchDnsBookmark reads
 * through the model and publishes the result.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment;

import androidx.lifecycle.MutableLiveData;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseViewModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import java.util.List;

public class BookMarksFragmentViewModel extends BaseViewModel {
    public MutableLiveData<List<DnsModel>> listDnsModel = new MutableLiveData<>();
    private BookMarksFragmentModel  model  = new BookMarksFragmentModel();
    public MutableLiveData<DnsBookmarkDatabase> dnsBookMarkDatabase = new MutableLiveData<>();

    @Override
    public BaseModel createModel() {
        return new  BookMarksFragmentModel();
    }

    public void fetchDnsBookmark() {
        // setValue must run on the main thread, and dnsBookMarkDatabase must be set first or the
        // model receives null.
        listDnsModel.setValue(model.fetchDnsBookmark(dnsBookMarkDatabase.getValue()));
    }
}
