/*
 * Declares one check that takes a MotionEvent and returns a boolean.
 */
package com.ai.nuwa.material.edit.edit;

import android.view.MotionEvent;

public interface IActivityTouchListener {
    boolean checkTouchEvent(MotionEvent ev);
}
