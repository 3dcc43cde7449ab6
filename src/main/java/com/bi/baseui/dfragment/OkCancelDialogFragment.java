/*
 * A confirm/cancel dialog whose message and button labels come from an OkCancelFContentStyle
 * stored in the arguments under its TAG. Either button calls the matching listener method at most
 * once, clears the listener, then dismisses allowing state loss. Only the two buttons call the
 * listener in this class. onDestroyView drops view and listener references.
 */
package com.bi.baseui.dfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lifecycle.fragment.RxDialogFragment;

import com.bi.baseui.R;

/**
 *     确认取消Fragment弹窗
 */

public class OkCancelDialogFragment extends RxDialogFragment {

    /**
     * Called at most once: each button handler sets it to null after use.
     */
    public OkCancelDFInterface listener;

    public TextView messageView;
    public TextView cancelView;
    public TextView okView;


    public interface OkCancelDFInterface {
        void onOk();
        void cancel();
    }

    /**
     * Holds the texts for the dialog; the caller puts it in the fragment arguments under TAG
     * before showing.
     */
    public static class OkCancelFContentStyle extends DFContentStyle {

        public static final String TAG = OkCancelFContentStyle.class.getSimpleName();

        public String tip;
        public String cancel;
        public String ok;
        public OkCancelFContentStyle(String tip, String ok, String cancel, boolean cancelable, boolean outsideCancelable) {
            super(cancelable, outsideCancelable);
            this.tip = tip;
            this.ok = ok;
            this.cancel = cancel;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before inflation: keyboard hidden, no title, transparent background
        // so the layout draws its own shape.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Overwritten below by the content style's outsideCancelable value.
        getDialog().setCanceledOnTouchOutside(true);
        View mView = inflater.inflate(R.layout.df_ok_cancel, container, false);

        messageView = mView.findViewById(R.id.tv_message);
        cancelView = mView.findViewById(R.id.tv_cancel);
        okView = mView.findViewById(R.id.tv_ok);


        // Needs the arguments and a value under TAG; without them this cast or the reads after it
        // throw.
        OkCancelFContentStyle contentStyle = (OkCancelFContentStyle) getArguments().getSerializable(OkCancelFContentStyle.TAG);

        messageView.setText(contentStyle.tip);
        cancelView.setText(contentStyle.cancel);
        okView.setText(contentStyle.ok);

        getDialog().setCancelable(contentStyle.cancelable);
        getDialog().setCanceledOnTouchOutside(contentStyle.outsideCancelable);

        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
                // Clearing the listener means a second tap before dismissal finishes does not call
                // it again.
                listener = null;
            }
            dismissAllowingStateLoss();
        });

        okView.setOnClickListener(v -> {

            if (listener != null) {
                listener.onOk();
                listener = null;
            }
            dismissAllowingStateLoss();

        });

        return mView;

    }

    @Override
    public void onDestroyView() {
        // Releasing the views and listener keeps the fragment from holding them after its view is
        // gone.
        messageView = null;
        okView = null;
        cancelView = null;
        listener = null;
        super.onDestroyView();
    }

}
