/*
 * Keeps the tip text and a 0..1 progress in fields and writes them into the tip view whenever
 * either changes, so values set before the view exists appear once onCreateView runs. show() adds
 * the fragment only when it is not already added, and hide() removes it, so one instance can be
 * opened and closed many times. Cancel and dismiss are passed on to the optional DialogListener.
 */
package com.bi.baseui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bi.baseui.R;

/**
 * A loading dialog with a text and a percentage (0..1 shown as 0%..100%), reused across downloads:
 * hide() closes it, show/showIn open it again.
 */
public class ProgressLoadingDialog extends DialogFragment {

    public interface DialogListener {
        void onCancel();

        void onDismiss();
    }

    private String text = "";
    private float progress;
    private boolean canceledOnTouchOutside = true;
    private DialogListener listener;
    private TextView tipView;

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        // Null becomes empty so the tip never starts with the word null.
        this.text = text == null ? "" : text;
        updateTip();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateTip();
    }

    public void updateProgress(float progress) {
        setProgress(progress);
    }

    public void show(FragmentActivity activity, String tag) {
        // Skipping an added instance keeps one fragment from being added twice; a finishing
        // activity gets nothing.
        if (activity == null || activity.isFinishing() || isAdded()) {
            return;
        }
        // The one flag decides both back-key cancelling here and outside taps in onCreateView.
        setCancelable(canceledOnTouchOutside);
        show(activity.getSupportFragmentManager(), tag);
    }

    public void showIn(FragmentActivity activity, String tag) {
        show(activity, tag);
    }

    public void hide() {
        if (isAdded()) {
            // Allowing state loss lets hide() run after the activity has saved its state without
            // throwing.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.df_progress, container, false);
        tipView = view.findViewById(R.id.tv_tip);
        updateTip();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The framework calls onCancel for back-key or outside-tap cancels, and onDismiss follows
        // for every close, hide() included.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void updateTip() {
        if (tipView != null) {
            // Rounds the fraction to a whole percent: text Loading with 0.456 gives Loading 46%;
            // values outside 0..1 are not clamped.
            tipView.setText(text + " " + Math.round(progress * 100) + "%");
        }
    }

    public static class Builder {
        private String text = "";
        private boolean canceledOnTouchOutside = true;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ProgressLoadingDialog build() {
            ProgressLoadingDialog dialog = new ProgressLoadingDialog();
            dialog.text = text;
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return dialog;
        }
    }
}
