package com.bi.baseui.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bi.baseui.R;

import java.lang.ref.WeakReference;

import app.prompt.dialog.DialogCancelClickListener;
import app.prompt.dialog.DialogOkClickListener;

/**
 * Shows one simple dialog at a time for a screen; the click listeners in app.prompt.dialog close
 * {@link #simpleDialog} and hand the press to the caller's listener.
 */
public class DialogLinkManager {

    public WeakReference<Context> contextRef;
    public Dialog simpleDialog;

    public DialogLinkManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void dismissDialog() {
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    /**
     * A message with an ok and a cancel button; nothing is shown when the context is gone or is a
     * finishing activity.
     */
    public void showOkCancelDialog(CharSequence message, CharSequence okText, CharSequence cancelText,
                                   boolean cancelable, boolean canceledOnTouchOutside, OkCancelDialogListener listener) {
        Context context = contextRef.get();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dismissDialog();
        simpleDialog = new Dialog(context, R.style.com_dialog);
        simpleDialog.setContentView(R.layout.df_ok_cancel);
        simpleDialog.setCancelable(cancelable);
        simpleDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        ((TextView) simpleDialog.findViewById(R.id.tv_message)).setText(message);
        TextView ok = simpleDialog.findViewById(R.id.tv_ok);
        TextView cancel = simpleDialog.findViewById(R.id.tv_cancel);
        ok.setText(okText);
        cancel.setText(cancelText);
        DialogOkClickListener okClick = new DialogOkClickListener();
        okClick.dialogManager = this;
        okClick.listener = listener;
        ok.setOnClickListener(okClick);
        DialogCancelClickListener cancelClick = new DialogCancelClickListener();
        cancelClick.dialogManager = this;
        cancelClick.listener = listener;
        cancel.setOnClickListener(cancelClick);
        simpleDialog.show();
    }

    public interface OkDialogListener {
        void onOk();
    }

    public interface OkCancelDialogListener {
        void onOk();

        void onCancel();
    }

    public interface OkCancelTimeoutDialogListener extends OkCancelDialogListener {
        void onTimeout();
    }

    public interface InputDialogListener {
        /** @return false to keep the dialog open */
        boolean confirm(String text);

        void cancel();

        void onExit();
    }

    public interface TipTextListener {
        void onClick();
    }
}
