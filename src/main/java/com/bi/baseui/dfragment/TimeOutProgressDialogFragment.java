/*
 * A progress dialog that dismisses itself after a set time. The tip, cancel flags and timeout come
 * from a TimeOutProgressDFContentStyle in the arguments. onCreateView starts an Rx timer bound to
 * the view's lifetime. When the timer fires, it records TIMEOUT, tells the listener once and
 * dismisses. onCancel records CANCEL, and onDismiss resets the reason to DEFAULT and drops the
 * listener without calling it. Only the timer path calls the listener in this class.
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
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 *  超时加载中Dialog
 *
 */

public class TimeOutProgressDialogFragment extends RxDialogFragment {

    public enum DismissReason
    {
        DEFAULT, TIMEOUT, CANCEL
    }

    public TimeOutProgressDFInterface listener ;
    public TextView tipView;
    public TimeOutProgressDFContentStyle contentStyle;
    /**
     * Set to TIMEOUT by the timer and CANCEL by onCancel, then reset to DEFAULT in onDismiss.
     */
    public DismissReason dismissReason = DismissReason.DEFAULT;

    public interface TimeOutProgressDFInterface {
        void onDismiss(DismissReason reason);
    }


    public static class TimeOutProgressDFContentStyle extends DFContentStyle {

        public static final String TAG = TimeOutProgressDFContentStyle.class.getSimpleName();

        public String tip;
        /**
         * The timeout in milliseconds; 0 makes the timer fire right after the view is created.
         */
        public long milliseconds;
        public TimeOutProgressDFContentStyle(String tip, boolean cancelable, boolean outsideCancelable, long milliseconds) {
            super(cancelable, outsideCancelable);
            this.tip = tip;
            this.milliseconds = milliseconds;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Recorded after the base onCancel; onDismiss resets it later without passing it to the
        // listener.
        dismissReason = DismissReason.CANCEL;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mView = inflater.inflate(R.layout.df_progress, container, false);

        ProgressBar pb = mView.findViewById(R.id.pb_loading);

        tipView = mView.findViewById(R.id.tv_tip);

        // Kept in a field; the arguments must hold this style under TAG or the reads below throw.
        contentStyle = (TimeOutProgressDFContentStyle) getArguments().getSerializable(TimeOutProgressDFContentStyle.TAG);
        tipView.setText(contentStyle.tip);
        getDialog().setCanceledOnTouchOutside(contentStyle.outsideCancelable);
        getDialog().setCancelable(contentStyle.cancelable);
        // The timer result is delivered on the main thread, so the dismissal runs there.
        // bindUntilEvent ends the subscription when the view is destroyed, so a timer still
        // pending then never fires.
        io.reactivex.Observable.timer(contentStyle.milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                dismissReason = DismissReason.TIMEOUT;
                if (listener != null) {
                    listener.onDismiss(dismissReason);
                    // Cleared so the onDismiss that follows, or a later timer, does not reach it
                    // again.
                    listener = null;
                }
                dismissAllowingStateLoss();
            }
        });
        return mView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resetting here means a later showing of the same instance starts from DEFAULT.
        dismissReason = DismissReason.DEFAULT;
        listener = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A plain add-and-commit instead of the base show, so showing after state is saved throws.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

}
