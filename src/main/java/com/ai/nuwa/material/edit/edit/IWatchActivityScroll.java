/*
 * Declares one callback that receives an int top value on scroll.
 */
package com.ai.nuwa.material.edit.edit;

public interface IWatchActivityScroll {
     void onScroll(int top);
}
