/*
 * Callback that reports a scroll as a single integer touch position.
 */
package com.ai.nuwa.material.edit.result;

public interface IWatchActivityScroll {

    void onScroll(int touchPos);
}
