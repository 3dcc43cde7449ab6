// Stand-in for the statistics SDK (com.yy.hiidostatis), which can't be had here.
package com.yy.hiidostatis.api;

/** Supplies the uid that reports are tagged with. */
public interface OnStatisListener {
    long getCurrentUid();
}
