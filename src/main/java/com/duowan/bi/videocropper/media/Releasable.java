package com.duowan.bi.videocropper.media;

/**
 * Frees what it holds.
 */
public interface Releasable {
    void release();
}
