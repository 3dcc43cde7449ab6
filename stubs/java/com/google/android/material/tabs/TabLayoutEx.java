// Stand-in for the extended TabLayout (com.google.android.material.tabs.TabLayoutEx) that the app's
// material library build carries; the callers use only what TabLayout itself offers
// (setupWithViewPager), so the tabs are material's own.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayoutEx extends TabLayout {

    public TabLayoutEx(Context context) {
        super(context);
    }

    public TabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
