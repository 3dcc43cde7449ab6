/*
 * Wraps an Android Dialog that shows a loading message, a progress bar and a cancel view. The
 * constructor sizes the window and looks up the views. setMessage replaces the text prefix that
 * setProgress prints before each percentage. The dialog ignores back presses and outside touches,
 * so it closes only through dismiss or a cancel listener.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bi.baseui.R;
import com.ai.nuwa.material.edit.ui.BiDialogInterface;

public class LoadingDialog2 implements BiDialogInterface {

    public Dialog dialog;
    public TextView messageView;
    public ProgressBar progressBar;
    public View cancelView;
    public CharSequence loadingText;
    public Activity activity;

    public LoadingDialog2(Activity context) {
        this(context, null);
    }

    /**
     * The view lookups work only because setContentView runs before them.
     */
    public LoadingDialog2(Activity activity, String title) {
        dialog = new Dialog(activity, R.style.com_dialog);
        this.activity = activity;
        dialog.setContentView(R.layout.biugo_progress_dialog_layout);
        loadingText = activity.getText(R.string.loading);

        boolean landscape = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is half the screen in landscape and 80% in portrait; for example, a
        // 1080-pixel-wide portrait screen gives 864.
        lp.width = (int) (dm.widthPixels * (landscape ? 0.5 : 0.8));
        dialog.getWindow().setAttributes(lp);
        // With both of these set, only the listener attached to cancelView can let the user close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        cancelView = dialog.findViewById(R.id.progress_cancle);
        messageView = dialog.findViewById(R.id.progress_tv);
        progressBar = dialog.findViewById(R.id.progress_pb);
    }

    public LoadingDialog2 setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        return this;
    }


    public LoadingDialog2 setMessage(int resid) {
        messageView.setText(resid);
        messageView.setVisibility(View.VISIBLE);
        // Reading the text back turns the resource id into the string that later setProgress calls
        // use as their prefix.
        loadingText = messageView.getText().toString();
        return this;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // With "Loading" as the prefix and progress 42, the text becomes "Loading42%", with no
        // space between the parts.
        messageView.setText(String.format("%s%d%s", loadingText, progress, "%"));
    }


    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        // Skips showing when the activity is gone or finishing, since its window can no longer
        // host a dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
