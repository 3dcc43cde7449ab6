package com.bi.basesdk.mvp.presenter;

import com.bi.basesdk.mvp.view.BaseView;

/**
 * Presents for one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
