// Stand-in for the media SDK's camera preview view (com.zalsaza.api.videorecord.VideoSurfaceView): a plain
// SurfaceView; the SDK's GL rendering of camera frames and effects has no counterpart here.
package com.zalsaza.api.videorecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {
    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
