/*
 * Declares preview pause and resume, a playing query, and a visible-rect query.
 */
package com.ai.nuwa.material.edit.edit;

import android.graphics.Rect;

public interface MaterialMediaPlayerProtocol {
    void pausePreview();
    void resumePreview();
    boolean getVisibleRect(Rect rect);
    boolean isPlaying();
}
