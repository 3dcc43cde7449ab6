/*
 * A progress dialog showing a tip string from a ProgressDFContentStyle read from the arguments.
 * Cancel behavior also comes from that style. Whenever the dialog is dismissed, the optional
 * listener is told once and then cleared. show adds the fragment with a plain transaction instead
 * of the base show.
 */
package com.bi.baseui.dfragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lifecycle.fragment.RxDialogFragment;

import com.bi.baseui.R;

public class ProgressDialogFragment extends RxDialogFragment {

    /**
     * Called once on dismiss, then set to null; onDestroy also clears it.
     */
    public ProgressDFInterface listener = null ;
    public TextView tipView;

    public interface ProgressDFInterface {
        void onDismiss();
    }


    /**
     * Passed in the arguments under TAG; onCreateView reads the tip and cancel flags from it.
     */
    public static class ProgressDFContentStyle extends DFContentStyle {

        public static final String TAG = ProgressDFContentStyle.class.getSimpleName();

        public String tip;
        public ProgressDFContentStyle(String tip, boolean cancelable, boolean outsideCancelable) {
            super(cancelable, outsideCancelable);
            this.tip = tip;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mView = inflater.inflate(R.layout.df_progress, container, false);

        ProgressBar pb = mView.findViewById(R.id.pb_loading);

        tipView = mView.findViewById(R.id.tv_tip);

        // The cast and reads need arguments holding a ProgressDFContentStyle under TAG; otherwise
        // they throw.
        ProgressDFContentStyle contentStyle = (ProgressDFContentStyle) getArguments().getSerializable(ProgressDFContentStyle.TAG);
        tipView.setText(contentStyle.tip);
        getDialog().setCancelable(contentStyle.cancelable);
        getDialog().setCanceledOnTouchOutside(contentStyle.outsideCancelable);

        return mView;

    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The listener is told before the base class handles the dismissal, and cleared so a
        // repeat dismissal does not call it again.
        if (listener != null) {
            listener.onDismiss();
            listener = null;
        }

        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The transaction uses commit, not commitAllowingStateLoss, so showing after state is
        // saved throws.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }


}
