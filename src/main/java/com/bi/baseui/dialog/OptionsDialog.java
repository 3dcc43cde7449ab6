/*
 * Builds a bottom-anchored action sheet with an optional title, one tappable row per entry in
 * options, and a cancel row. The serializable Builder travels in the fragment arguments and is
 * read in onCreate before the style is chosen. onCreateView then inflates the layout, sets the
 * window animation and fills the rows, and onStart stretches the window to full width at the
 * bottom. The options list and the listeners are plain fields outside the arguments, so they must
 * be assigned on the instance before its view is created. A tap on an option or on cancel runs its
 * callback and then dismisses, which in turn reaches dismissListener.
 */
package com.bi.baseui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import com.bi.baseui.R;

import java.io.Serializable;
import java.util.List;

/**
 * More op window
 */

public class OptionsDialog extends DialogFragment {

    public Builder builder;

    public TextView titleView;
    public TextView cancelView;
    public LinearLayout optionContainer;

    public DialogListener dismissListener;

    public CancelListener cancelListener;

    /**
     * Read once, in bindViews. Entries added after the view exists are not shown, and null leaves
     * the sheet with only the title and cancel rows.
     */
    public List<Option> options;

    public static OptionsDialog create(OptionsDialog.Builder builder) {
        return newInstance(builder);
    }

    public static OptionsDialog newInstance(OptionsDialog.Builder builder) {
        OptionsDialog dialog = new OptionsDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ARG_BUILDER", builder);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Call this if dialog need set fullscreen
     */
    public final void applyFullScreen() {
        // Acts only when the builder asks for full screen and a dialog window exists. In this
        // class it is called only from onCreateView, not again from onStart.
        if (getDialog() != null && getDialog().getWindow() != null && builder.showFullScreen) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void hide() {
        try {
            // Any exception thrown by dismiss is printed and dropped, so the click handlers that
            // call this still finish.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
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
        // The builder must be read before applyStyle dereferences it; it stays null for an
        // instance created with new.
        readArguments();
        applyStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        applyFullScreen();
        View view = inflater.inflate(R.layout.layout_popup_option_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The animation style is set on the window attributes before onStart shows the window.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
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
        // Here super.onStart runs first, with no focus handling around it as in LoadingDialog.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Full width, content height and bottom gravity turn the dialog into a sheet along
                // the bottom edge of the screen.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            // The canceledOnTouchOutside flag feeds setCancelable, so false also disables
            // cancelling with the back button.
            dialog.setCancelable(builder.canceledOnTouchOutside);
        }
    }

    public final void readArguments() {
        Bundle args = getArguments();
        builder = (OptionsDialog.Builder) args.getSerializable("ARG_BUILDER");
    }

    public final void bindViews(View contentView) {
        cancelView = contentView.findViewById(R.id.tv_cancel);
        optionContainer = contentView.findViewById(R.id.layout_option);
        titleView = contentView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(builder.cancel)) {
            this.cancelView.setText(builder.cancel);
        }

        // Cancel runs cancelListener first and then hide. dismissListener fires afterwards through
        // onDismiss, so one cancel tap notifies both listeners.
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            hide();
        });

        // Rows are appended in list order, after the views that come from the layout.
        if (options != null) {
            for (Option opt : options) {
                addOption(opt);
            }
        }

        if (!TextUtils.isEmpty(builder.title)) {
            this.titleView.setText(builder.title);
        } else {
            // A null or empty title hides the title view entirely instead of leaving a blank line.
            this.titleView.setVisibility(View.GONE);
        }
    }

    public final void applyStyle() {
        if (builder.styleId != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, builder.styleId);
        } else {
            // Falls back to the same default style resource that LoadingDialog uses.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog);
        }
    }

    public final void addOption(final Option opt) {
        // Each option adds two children to the container, a 48dp row and a 1dp separator. Three
        // options therefore add six views, and the last row is also followed by a separator.
        TextView tv = new TextView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48));
        tv.setGravity(Gravity.CENTER);
        tv.setText(opt.title);
        // Highlighted options get the accent color; all others are near-black.
        tv.setTextColor(opt.isHighLight ? 0xFFFD3D66 : 0xFF111111);
        // Same order as for cancel: the option's own listener runs first, then hide, which leads
        // on to dismissListener.
        tv.setOnClickListener((view) -> {
            if (opt.listener != null) {
                opt.listener.onOptionClick();
            }
            hide();
        });

        View separator = new View(getContext());
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1));
        separator.setBackgroundColor(0xFFF8F8F8);

        optionContainer.addView(tv, layoutParams);
        optionContainer.addView(separator, separatorParams);
    }

    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public interface DialogListener {

        void onDismiss();
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Holds only text, style and window flags, so it serializes into the arguments without the
     * options or listeners.
     */
    public static class Builder implements Serializable {

        public String title;

        public String cancel;

        public int styleId;

        /**
         * Defaults to true, so the sheet is cancelable unless this is turned off.
         */
        public boolean canceledOnTouchOutside = true;

        public boolean showFullScreen;

        public OptionsDialog.Builder showFullScreen(boolean show) {
            this.showFullScreen = show;
            return this;
        }

        public OptionsDialog.Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public OptionsDialog.Builder title(String title) {
            this.title = title;
            return this;
        }

        public OptionsDialog.Builder cancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public OptionsDialog.Builder style(@StyleRes int styleId) {
            this.styleId = styleId;
            return this;
        }

        public OptionsDialog build() {
            return OptionsDialog.create(this);
        }
    }
}
