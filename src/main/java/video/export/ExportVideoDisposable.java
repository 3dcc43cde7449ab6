/*
 * Bridges a VideoExporter's media callbacks to an export pipeline. The class is both the
 * IMediaListener the exporter reports to and an ExportObserver that forwards values, failures and
 * progress to a downstream observer. onError and onEnd record the outcome and release doneLatch,
 * so a thread waiting on getDoneLatch can then read isSucceeded and getError. dispose also
 * releases the latch and cancels the export subscription and progress delivery. It then releases
 * the exporter on a background task, and that task clears downstream last.
 */
package video.export;

import app.videoedit.preview.VeDebugFragment;

import media.export.VideoExporter;

import com.zalsaza.api.process.IMediaListener;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

import tv.athena.klog.api.KLog;

public class ExportVideoDisposable extends ExportObserver implements Disposable, IMediaListener {

    public ExportObserver downstream;

    public Disposable exportDisposable;

    public Disposable progressDisposable;

    public VideoExporter editor;

    public boolean succeeded = false;

    /**
     * Count of one: the first of onError, onEnd or dispose releases all waiters, and any later
     * countDown has no effect.
     */
    public CountDownLatch doneLatch = new CountDownLatch(1);

    public Exception error;

    public ExportVideoDisposable(ExportObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (downstream != null) {
            downstream.onSubscribe(d);
        }
    }

    @Override
    public final void onProgress(final float progress) {
        // With no export subscription set, isDisposed reports true, so progress is dropped until
        // setExportDisposable has been called.
        if (isDisposed()) {
            disposeProgress();
            return;
        }
        // Moves delivery to the main thread so onProgressValue runs there. The fraction becomes a
        // percentage and the int cast truncates it, so 0.374 gives 37. Each event replaces
        // progressDisposable, so only the latest delivery can be cancelled.
        Observable.just("onProgress")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        onProgressValue((int) (progress * 100));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onExtraInfo(int what, String info) {
        // Ignores what and info; any extra info switches the software export decoder flag in
        // VeDebugFragment off.
        VeDebugFragment.setSwExportDecoder(false);
    }

    @Override
    public final void onError(int code, String msg) {
        succeeded = false;
        // The code is appended in parentheses, so msg "decode failed" with code 3 gives "decode
        // failed(3)".
        error = new Exception(msg + "(" + code + ")");
        doneLatch.countDown();
    }

    @Override
    public void onEnd() {
        succeeded = true;
        doneLatch.countDown();
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public CountDownLatch getDoneLatch() {
        return doneLatch;
    }

    public Exception getError() {
        return error;
    }

    public void setExportDisposable(Disposable exportDisposable) {
        this.exportDisposable = exportDisposable;
    }

    @Override
    public void dispose() {
        // Releasing the latch first unblocks a waiter before cleanup. succeeded is left untouched,
        // so it stays false unless onEnd already ran.
        doneLatch.countDown();
        disposeProgress();
        if (exportDisposable != null) {
            exportDisposable.dispose();
            exportDisposable = null;
        }
        releaseAsync();
    }

    public final void disposeProgress() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    @Override
    public boolean isDisposed() {
        if (exportDisposable != null) {
            return exportDisposable.isDisposed();
        }
        // No subscription counts as disposed, which is what makes onProgress drop events before
        // setExportDisposable.
        return true;
    }

    public void setEditor(VideoExporter editor) {
        this.editor = editor;
    }

    /**
     * 异步释放资源
     */
    public void releaseAsync() {
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                releaseEditor();
                downstream = null;
            }
        });
    }

    /**
     * Synchronized, and it sets editor to null at the end, so a second call finds null and does
     * nothing. The try block lets editor be cleared even if detaching the listener throws.
     */
    public synchronized void releaseEditor() {
        if (editor != null) {
            editor.cancel();
            editor.release();
            try {
                editor.setMediaListener(null);
            } catch (Throwable tr) {
                KLog.e("ExportVideoDisposable", "setMediaListener Error!!!", tr);
            }
            editor = null;
        }
    }

    @Override
    public void emitValue(Object value) {
        // Reads the field once, as onProgressValue does, so the null check and the call use the
        // same reference.
        ExportObserver observer = downstream;
        if (observer != null) {
            observer.emitValue(value);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ExportObserver observer = downstream;
        if (observer != null) {
            observer.onFailure(e);
        }
    }

    @Override
    public void onProgressValue(int progressValue) {
        // Read once: releaseAsync clears it from another thread while progress is still queued.
        ExportObserver observer = downstream;
        if (observer != null) {
            observer.onProgressValue(progressValue);
        }
    }
}
