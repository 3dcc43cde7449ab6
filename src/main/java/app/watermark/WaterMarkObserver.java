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

        // The holder is created on the first subscription only; each later subscription is added
        // to that same holder instead of replacing it.
        if (AddWaterMarkTask.getDisposable(task) == null) {
            AddWaterMarkTask.setDisposable(task, new e.a.j.a_2());
        }
        AddWaterMarkTask.getDisposable(task).add(d);
    }

    @Override
    public void onNext(File file) {
        AddWaterMarkTask.prepareWatermarkFor(task, watermarkPath, file, outputName);
    }

    @Override
    public void onError(Throwable e) {
        // Every error is reported with code 0 and the generic share-failure text; the throwable
        // itself is not passed on.
        AddWaterMarkTask.reportError(task, 0, RuntimeContext.a().getString(R.string.str_share_fail));
    }

    @Override
    public void onComplete() {

    }
}
