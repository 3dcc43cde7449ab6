// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer slides in together with the content. */
    Translate,
    /** The header/footer stays fixed behind the content, which slides away to uncover it. */
    FixedBehind
}
