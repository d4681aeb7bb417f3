/*
 * Exposes one static PublishSubject of DnsModel. Because the field is static, every PassingData
 * instance and any caller without one share the same stream.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.viewmodel;

import androidx.lifecycle.ViewModel;

import com.drarotia.dnschanger_dnsfreeunlimited.dao.DnsModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class PassingData extends ViewModel {

    private static final PublishSubject<DnsModel> subject = PublishSubject.create();


    public static PublishSubject<DnsModel> getSubject() {
        return subject;
    }
}
