/*
 * Holds a no-argument click callback in a public field.
 */
package com.bi.baseui.widget;

public class ButtonItem {

    public OnClickListener clickListener;

    public interface OnClickListener {
        void onClick();
    }
}
