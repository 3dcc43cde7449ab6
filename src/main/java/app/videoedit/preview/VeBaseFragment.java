/*
 * Base fragment that shows and dismisses a loading dialog, either at once or after a delay.
 * Delayed shows go through one shared runnable on a main-thread handler that is created lazily.
 * dismissLoading cancels any pending show and then dismisses the dialog. onDestroy unsubscribes
 * the fragment from Sly.
 */
package app.videoedit.preview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bi.baseui.dialog.VeLoadingDialog;

import tv.athena.core.sly.Sly;

import tv.athena.klog.api.KLog;

public class VeBaseFragment extends Fragment {

    public VeLoadingDialog loadingDialog;

    public Handler handler;
    public Runnable showLoadingRunnable;

    /**
     * Bound to the main looper on first use, so posted runnables run on the UI thread.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sly.unSubscribe(this);
    }

    public void showLoading(VeLoadingDialog.IVeLoadingCancelListener iveLoadingCancelListener) {
        Activity activity = getActivity();
        if (null == loadingDialog) {
            // A dialog is created only while a live activity exists; an existing dialog is reused
            // even without that check.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            loadingDialog = new VeLoadingDialog();
        }
        try {
            loadingDialog.showLoading(getActivity(), "ve base fragment loading show");
            loadingDialog.setCancelListener(iveLoadingCancelListener);
        } catch (Exception e) {
            KLog.d("VEBaseFragment", e.toString());
        }
    }

    public void showLoadingDelayed(int delay, VeLoadingDialog.IVeLoadingCancelListener iveLoadingCancelListener) {
        if (showLoadingRunnable == null) {
            // The runnable is built once and keeps the listener from the first call until
            // dismissLoading sets it back to null.
            showLoadingRunnable = () -> showLoading(iveLoadingCancelListener);
        }

        // Removing before posting means repeated calls restart the delay rather than queue several
        // shows.
        getHandler().removeCallbacks(showLoadingRunnable);
        getHandler().postDelayed(showLoadingRunnable, delay);
    }

    public void dismissLoading() {
        if (showLoadingRunnable != null) {
            getHandler().removeCallbacks(showLoadingRunnable);
            showLoadingRunnable = null;
        }

        dismissDialog(loadingDialog);
    }

    /**
     * Dismiss dialog
     *
     * @param dialogFragment may be null, then nothing happens
     */
    public void dismissDialog(VeLoadingDialog dialogFragment) {
        // Null or hidden dialogs are skipped, and any exception from dismiss is ignored.
        if (dialogFragment != null && !dialogFragment.isHidden()) {
            try {
                dialogFragment.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
