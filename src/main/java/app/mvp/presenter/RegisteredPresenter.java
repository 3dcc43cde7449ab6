/*
 * Presenter that subscribes itself with Sly when a view attaches and unsubscribes on detach; the
 * view itself is not kept.
 */
package app.mvp.presenter;

import com.bi.basesdk.mvp.presenter.BasePresenter;
import com.bi.basesdk.mvp.view.BaseView;

import tv.athena.core.sly.Sly;

public class RegisteredPresenter<T extends BaseView> implements BasePresenter<T> {

    @Override
    public void attachView(T v) {
        Sly.subscribe(this);
    }

    @Override
    public void detachView() {
        Sly.unSubscribe(this);
    }

}
