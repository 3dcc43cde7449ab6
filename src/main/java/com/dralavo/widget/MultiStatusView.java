package com.dralavo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.nuwa.R;

/**
 * Status shown in place of a list: 0 idle (the empty hint), 1 loading (a spinner), 2 failed (the
 * error text; a tap on the view is the callers' retry). The layout common_multi_status holds the
 * three children, found by their ids.
 */
public class MultiStatusView extends FrameLayout {

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_ERROR = 2;

    private int status = STATUS_IDLE;

    public MultiStatusView(Context context) {
        super(context);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setStatus(status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        show(R.id.multi_status_empty, status == STATUS_IDLE);
        show(R.id.multi_status_loading, status == STATUS_LOADING);
        show(R.id.multi_status_error, status == STATUS_ERROR);
    }

    public void setErrorText(CharSequence text) {
        View v = findViewById(R.id.multi_status_error);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    private void show(int id, boolean visible) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
