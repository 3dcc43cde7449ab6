/*
 * A tap that ends over the end compound drawable is consumed and handed to the current listener,
 * which by default empties the text; any other touch goes to the normal edit text handling.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose end icon (the "smart icon") acts on a tap; the default action clears the
 * text.
 */
public class EasyClearEditText extends AppCompatEditText {

    public interface SmartIconClickListener {
        void onSmartIconClick(EasyClearEditText view);
    }

    private static final SmartIconClickListener CLEAR = view -> view.setText("");

    private SmartIconClickListener smartIconClickListener = CLEAR;

    public EasyClearEditText(Context context) {
        super(context);
    }

    public EasyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SmartIconClickListener getDefaultSmartIconClickListener() {
        return CLEAR;
    }

    public void setSmartIconClickListener(SmartIconClickListener listener) {
        smartIconClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end icon.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Example: width 300, end padding 10 and a 24 px icon make any lift at x of 266 or more a
        // hit; a null listener turns hits off.
        if (event.getAction() == MotionEvent.ACTION_UP && end != null && smartIconClickListener != null
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            smartIconClickListener.onSmartIconClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
