/*
 * Download listener whose onStart and onFailure do nothing, so users override only the callbacks
 * they need.
 */
package app.material.edit.task;

import app.storage.download.core.MultiDownloadListener;
import io.reactivex.disposables.Disposable;

/**
 * 资源加载观察者适配器
 *
 */
public class ResourceLoadObserver<T> extends MultiDownloadListener<T> {

    @Override
    public void onStart(Disposable disposable) {
    }

    @Override
    public void onFailure(Object tag, T t) {
    }
}
