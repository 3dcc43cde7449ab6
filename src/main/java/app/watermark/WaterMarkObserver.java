/*
 * Hands each File it receives to an AddWaterMarkTask's prepareWatermark together with
 * watermarkPath and outputName, so task must be set before subscribing. Each subscription is added
 * to the task's CompositeDisposable, which is created here if absent, so disposing it cancels the
 * stream. Any error reaches the task as code 0 with the share-failure string.
 */
package app.watermark;

import com.dralavo.commonutil.system.RuntimeContext;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.task.AddWaterMarkTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class WaterMarkObserver implements Observer<File> {
    public AddWaterMarkTask task;
    public String watermarkPath;
    public String outputName;

    @Override
    public void onSubscribe(Disposable d) {

        if (task.disposable == null) {
            task.disposable = new io.reactivex.disposables.CompositeDisposable();
        }
        task.disposable.add(d);
    }

    @Override
    public void onNext(File file) {
        task.prepareWatermark(watermarkPath, file, outputName);
    }

    @Override
    public void onError(Throwable e) {
        task.notifyError(0, RuntimeContext.getContext().getString(R.string.str_share_fail));
    }

    @Override
    public void onComplete() {

    }
}
