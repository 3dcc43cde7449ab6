/*
 * Shows a small loading dialog with an optional message, configured by a serializable Builder.
 * create or Builder.build stores the builder in the fragment arguments. onCreate reads it back
 * before choosing the style, and onCreateView and onStart use it for the text, size, cancelability
 * and optional immersive full screen. Every lifecycle method that touches builder therefore needs
 * an instance made through newInstance, because a plain constructor leaves the arguments empty.
 * showIn adds the fragment to an activity once, and onDismiss forwards to dismissListener.
 */
package com.bi.baseui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bi.baseui.R;
import com.yy.mobile.util.log.MLog;

import java.io.Serializable;

public class LoadingDialog extends DialogFragment {

    public Builder builder;

    public TextView contentView;

    public DialogListener dismissListener;

    public static LoadingDialog create(LoadingDialog.Builder builder) {
        return newInstance(builder);
    }

    public static LoadingDialog newInstance(LoadingDialog.Builder builder) {
        MLog.info("LoadingDialog", "newInstance，" + builder);
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle arguments = new Bundle();
        // Keeping the builder in the arguments lets the fragment framework restore it when the
        // fragment is recreated, instead of relying on a field set from outside.
        arguments.putSerializable("ARG_BUILDER", builder);
        loadingDialog.setArguments(arguments);
        return loadingDialog;
    }

    /**
     * Call this if dialog need set fullscreen
     */
    public final void applyFullScreen() {
        // Does nothing unless the builder asks for full screen and a dialog window exists.
        // Otherwise it sets the fullscreen window flag and hides the navigation bar in sticky
        // immersive mode.
        if (getDialog() != null && getDialog().getWindow() != null && builder.showFullScreen) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // create the dialog if it has not been created yet
        if (getDialog() == null) {
            onGetLayoutInflater(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder has to be read before applyStyle, which dereferences it.
        readArguments();
        applyStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A DialogFragment creates its dialog before onCreateView, so the full-screen flags can be
        // applied here before the content is inflated.
        applyFullScreen();
        View view = inflater.inflate(R.layout.layout_dialog_loading, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // The window is made not focusable before super.onStart shows it. Focus is restored only
        // after the immersive flags are applied, so the dialog does not take focus while the
        // system bars are still visible.
        if (builder.showFullScreen && null != dialog && null != dialog.getWindow()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onStart();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // A zero in either dimension falls back to 124 x 100 dp, which is 248 x 200 px at
                // density 2. Otherwise the builder's values are used directly as pixels.
                if (builder.width == 0 || builder.height == 0) {
                    dialog.getWindow().setLayout(dpToPx(124), dpToPx(100));
                } else {
                    dialog.getWindow().setLayout(builder.width, builder.height);
                }

                if (builder.showFullScreen) {
                    applyFullScreen();

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                }
            }
            // The canceledOnTouchOutside flag is passed to setCancelable, so false also blocks
            // cancelling with the back button.
            dialog.setCancelable(builder.canceledOnTouchOutside);
        }
    }

    public final void readArguments() {
        Bundle args = getArguments();
        // Throws NullPointerException when the fragment has no arguments, as with an instance made
        // by new.
        builder = (LoadingDialog.Builder) args.getSerializable("ARG_BUILDER");
        MLog.info("LoadingDialog", "builder: " + builder);
    }

    public final void bindViews(View contentView) {
        this.contentView = contentView.findViewById(R.id.content);
        // Null or empty text leaves whatever the layout defines for the content view.
        if (!TextUtils.isEmpty(builder.content)) {
            this.contentView.setText(builder.content);
        }
    }

    public final void applyStyle() {
        if (builder.styleId != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, builder.styleId);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog);
        }
    }

    /**
     * Show in activity
     *
     * @param activity the activity need show
     */
    public void showIn(FragmentActivity activity) {
        try {
            // isAdded stops the same fragment from being added twice when showIn is called again
            // while it is already showing.
            if (this.isAdded()) {
                return;
            }
            show(activity.getSupportFragmentManager(), "login_dialog");
        } catch (Exception e) {
            MLog.error("LoadingDialog", "loading dialog show failed:" + e);
        }
    }

    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Run from onDismiss after the fragment's own dismissal handling.
     */
    public interface DialogListener extends Serializable {
        /**
         * Called when the dialog is dismissed
         */
        void onDismiss();
    }

    /**
     * A plain settings object copied into the fragment arguments by serialization. Each setter
     * returns this for chaining, and build creates the fragment without showing it.
     */
    public static class Builder implements Serializable {
        public String content;

        public int styleId;

        /**
         * Defaults to true, so the dialog is cancelable unless this is turned off.
         */
        public boolean canceledOnTouchOutside = true;

        public boolean showFullScreen;

        /**
         * Pixels passed straight to Window.setLayout. A value of 0 here, or a height of 0, selects
         * the default 124 x 100 dp.
         */
        public int width;

        public int height;

        public LoadingDialog.Builder showFullScreen(boolean show) {
            this.showFullScreen = show;
            return this;
        }

        public LoadingDialog.Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog.Builder text(String content) {
            this.content = content;
            return this;
        }

        public LoadingDialog.Builder style(@StyleRes int styleId) {
            this.styleId = styleId;
            return this;
        }

        public LoadingDialog.Builder width(int width) {
            this.width = width;
            return this;
        }

        public LoadingDialog.Builder height(int height) {
            this.height = height;
            return this;
        }

        public LoadingDialog build() {
            return LoadingDialog.create(this);
        }
    }
}
