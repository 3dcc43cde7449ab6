package com.bi.baseui.dialog;

/**
 * One row of an {@link OptionsDialog}: its text, whether it is drawn in the accent colour, and
 * what a tap on it does.
 */
public class Option {

    public String title;
    public boolean isHighLight;
    public OnOptionClickListener listener;

    public Option(String title, boolean isHighLight, OnOptionClickListener listener) {
        this.title = title;
        this.isHighLight = isHighLight;
        this.listener = listener;
    }

    public interface OnOptionClickListener {
        void onOptionClick();
    }
}
