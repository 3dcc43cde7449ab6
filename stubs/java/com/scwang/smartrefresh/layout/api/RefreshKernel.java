// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): handle given to a header/footer on its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
