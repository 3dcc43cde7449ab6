/*
 * A Glide target that loads a resource at a fixed width and height and then drops it. Nothing is
 * done with the loaded value itself. When the resource is ready, the target posts itself to a
 * shared main-looper handler. That handler calls clearRequest, which clears this target from the
 * request manager it was built with. A failure while clearing is logged, not thrown.
 */
package app.image.util2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import tv.athena.klog.api.KLog;

public class PreloadTarget<Z> extends SimpleTarget<Z> {

    private final RequestManager requestManager;

    // 在主线程清理已加载完成的预加载请求
    private static final Handler mainHandler = new Handler(Looper.getMainLooper(), message -> {
        // Code 1 is the clear request that onResourceReady posts; returning false leaves any other
        // code unhandled.
        if (message.what == 1) {
            ((PreloadTarget) message.obj).clearRequest();
            return true;
        }
        return false;
    });

    public PreloadTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        mainHandler.obtainMessage(1, PreloadTarget.this).sendToTarget();
    }

    public static <Z> PreloadTarget<Z> create(RequestManager requestManager, int width, int height) {
        return new PreloadTarget<>(requestManager, width, height);
    }

    void clearRequest() {
        try {
            requestManager.clear(this);
        } catch (Throwable e) {
            KLog.e("SafetyPreloadTarget", "Clear Failed!", e);
        }
    }
}
