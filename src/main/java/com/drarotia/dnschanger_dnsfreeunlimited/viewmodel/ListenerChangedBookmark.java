/*
 * Relays change signals through two independent PublishSubjects, one for bookmarks and one for the
 * DNS list. The set methods push a Boolean, and the matching get method exposes the same subject
 * as an Observable for subscribers.
 */
package com.drarotia.dnschanger_dnsfreeunlimited.viewmodel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class ListenerChangedBookmark {
    public static ListenerChangedBookmark instance;

    public static ListenerChangedBookmark getInstance() {
        if (instance == null) {
            instance = new ListenerChangedBookmark();
        }
        return instance;
    }

    /**
     * A PublishSubject keeps no value, so a subscriber only sees booleans pushed after it
     * subscribed. Anything pushed earlier is lost to it.
     */
    private PublishSubject<Boolean> bookmarkBoolean;
    private PublishSubject<Boolean> dnsListBoolean;

    private ListenerChangedBookmark() {
        bookmarkBoolean = PublishSubject.create();
        dnsListBoolean = PublishSubject.create();
    }

    public Observable<Boolean> getBookmarkBoolean() {
        return bookmarkBoolean;
    }

    public void setPublishSubject(Boolean booleanPublishSubject) {
        bookmarkBoolean.onNext(booleanPublishSubject);
    }

    public Observable<Boolean> getDnsListBoolean() {
        return dnsListBoolean;
    }

    public void setPublishSubjectDnsList(Boolean booleanPublishSubject) {
        dnsListBoolean.onNext(booleanPublishSubject);
    }

}
