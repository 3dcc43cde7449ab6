/*
 * Collects a title, two button labels, an outside-touch flag, a full-screen flag and a confirm
 * callback in a Builder, then builds a fresh AlertDialog from them on each show(activity). The
 * dialog last shown is kept so dismiss() can close it; dismiss() before any show() does nothing.
 */
package com.bi.baseui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.WindowManager;

/**
 * A question with a cancel and a confirm button. The confirm callback runs when confirm is
 * pressed; cancel only closes the dialog.
 */
public class ConfirmDialog {

    private final Builder builder;
    private AlertDialog dialog;

    private ConfirmDialog(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // Each call creates a new dialog and replaces the stored one, so dismiss() only reaches
        // the latest.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.confirmText, (d, which) -> {
                    // AlertDialog closes itself after either button's handler, so neither button
                    // has to dismiss; with a null callback, confirm just closes like cancel.
                    if (builder.confirmListener != null) {
                        builder.confirmListener.onConfirm();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The null check guards the window access; FLAG_FULLSCREEN hides the status bar while the
        // dialog is up.
        if (builder.showFullScreen && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private String title;
        private String cancelText;
        private String confirmText;
        /**
         * Tapping outside closes the dialog unless this is turned off.
         */
        private boolean canceledOnTouchOutside = true;
        private boolean showFullScreen;
        private ConfirmCallback confirmListener;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder showFullScreen(boolean showFullScreen) {
            this.showFullScreen = showFullScreen;
            return this;
        }

        public Builder confirmListener(ConfirmCallback confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * The dialog keeps this builder itself, so later setter calls change what the next show()
         * displays.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        /** Called when confirm is pressed. */
        public interface ConfirmCallback {
            void onConfirm();
        }

        /** A ConfirmCallback written as a class. */
        public abstract static class ConfirmListener implements ConfirmCallback {
        }
    }
}
