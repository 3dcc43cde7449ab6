/*
 * Declares the GL-side operations a player uses: getting an input surface, rendering frame
 * textures, returning surfaces, processing images and setting a filter.
 */
package com.zalsaza.svplayer.surface;

import app.media.video.VideoFilter;

import com.zalsaza.svplayer.FrameInfo;

public interface IPlayerGLManager {
    PlayerGLManager.SurfaceWrapper getInputSurface();

    void processImages(String outputPath, int num);

    void renderFrame(FrameInfo frame, int frameTextureId, boolean updateExternalTex);

    void returnSurface(int frameTextureId);

    void setVideoFilter(VideoFilter videoFilter);
}
