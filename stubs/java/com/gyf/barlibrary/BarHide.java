// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.BarHide): whether init() hides the system bars.
package com.gyf.barlibrary;

public enum BarHide {
    /** Bars shown (the default). */
    FLAG_SHOW_BAR,
    /** Status and navigation bars hidden; a swipe from the edge shows them for a moment. */
    FLAG_HIDE_BAR
}
