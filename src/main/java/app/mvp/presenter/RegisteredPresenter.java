package app.mvp.presenter;

import com.bi.basesdk.mvp.presenter.BasePresenter;
import com.bi.basesdk.mvp.view.BaseView;

import lib.arch.core.event.EventBus2;

public class RegisteredPresenter<T extends BaseView> implements BasePresenter<T> {

    @Override
    public void attachView(T v) {
        EventBus2.Companion.register(this);
    }

    @Override
    public void detachView() {
        EventBus2.Companion.unregister(this);
    }

}
