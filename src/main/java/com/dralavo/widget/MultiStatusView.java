package com.dralavo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.nuwa.common.R;

/**
 * A list's status view: 0 empty (no data), 1 loading, 2 error (tap to retry, set by the caller's
 * click listener).
 */
public class MultiStatusView extends FrameLayout {
    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;

    private final TextView textView;
    private int status = STATUS_EMPTY;
    private CharSequence errorText;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(STATUS_EMPTY);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case STATUS_LOADING:
                textView.setText(R.string.common_multi_status_loading);
                break;
            case STATUS_ERROR:
                if (errorText != null) {
                    textView.setText(errorText);
                } else {
                    textView.setText(R.string.common_multi_status_error);
                }
                break;
            default:
                textView.setText(R.string.common_multi_status_empty);
                break;
        }
    }

    public void setErrorText(CharSequence text) {
        errorText = text;
        if (status == STATUS_ERROR) {
            textView.setText(text);
        }
    }
}
