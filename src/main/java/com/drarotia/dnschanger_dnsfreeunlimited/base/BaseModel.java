/*
 * Abstract base for models, holding a string subject and an overridable empty fetch hook.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.base;

import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class BaseModel {
    PublishSubject<String> publishSubject = PublishSubject.create();

    public void fetchData() {
    }
}
