package com.bi.baseui.dfragment;

import java.io.Serializable;

/**
 * What a dialog fragment shows, passed in its arguments; the base part says how it may be closed.
 */
public class DFContentStyle implements Serializable {

    public boolean cancelable;
    public boolean outsideCancelable;

    public DFContentStyle(boolean cancelable, boolean outsideCancelable) {
        this.cancelable = cancelable;
        this.outsideCancelable = outsideCancelable;
    }
}
