package com.yy.bi.videoeditor.callback;

/** What a preview player reports to its listeners (BaseVideoPreviewFragment.addVideoListener). */
public interface MediaCallback {
    void onPrepared();

    void onRenderStart();

    void onStartPlay();

    void onStopPlay();

    void onProgress(long position, long duration);

    void faceMeshAvatarLoaded();
}
