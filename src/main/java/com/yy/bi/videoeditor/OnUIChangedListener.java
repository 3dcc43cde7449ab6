package com.yy.bi.videoeditor;

import b.b.h0;

public interface OnUIChangedListener {
    /**
     * Takes no arguments.
     */
    void preChanged();

    /**
     * Only onChanged carries a path.
     */
    void onChanged(@h0 String path);
}
