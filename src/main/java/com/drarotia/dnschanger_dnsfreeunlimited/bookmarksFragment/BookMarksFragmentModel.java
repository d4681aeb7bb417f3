/*
 * Reads the bookmarked DNS entries through the given database's DAO on the caller's thread; a null
 * database throws NullPointerException before any query.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.bookmarksFragment;

import com.drarotia.dnschanger_dnsfreeunlimited.base.BaseModel;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsBookmarkDatabase;
import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import java.util.List;

public class BookMarksFragmentModel extends BaseModel {

    public List<DnsModel> fetchDnsBookmark(DnsBookmarkDatabase dnsBookmarkDatabase) {
       return dnsBookmarkDatabase.daoQueryDNS().getListDnsBookmark();
    }
}
