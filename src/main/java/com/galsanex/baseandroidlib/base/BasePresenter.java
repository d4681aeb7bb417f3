/*
 * Holds a presenter's BaseListener through a weak reference, so the presenter does not keep it
 * reachable. Subclasses fetch it with getListener, which yields null once the listener has been
 * collected or onDestroy has run.
 */
package com.galsanex.baseandroidlib.base;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有监听对象
 */
public abstract class BasePresenter<T extends BasePresenter.BaseListener> {
    protected BasePresenter(T listener) {
        this.weakReference = new WeakReference<>(listener);
    }

    private WeakReference<T> weakReference;

    /**
     * 获取托管的对象
     *
     * @return -
     */
    protected T getListener() {
        if (weakReference == null || weakReference.get() == null) {
            return null;
        } else {
            return weakReference.get();
        }
    }

    /**
     * Clearing and nulling the reference makes every later getListener call return null, so
     * callers must null-check the result.
     */
    public void onDestroy() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    /**
     * 托管对象
     */
    public interface BaseListener {
        void onShowLoading();

        void onHideLoading();

        /**
         * 显示信息说明
         *
         * @param title 标题
         * @param msg   信息
         */
        void onShowMessage(String title, String msg);
    }
}
