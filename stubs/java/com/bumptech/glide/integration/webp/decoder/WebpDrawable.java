/*
 * Stand-in for WebpDrawable of the GlideWebpDecoder integration (com.github.zjupure:webpdecoder),
 * which is not served here. That library decodes animated WebP into this drawable; here no decoder
 * makes one (Glide decodes WebP files into its own drawables), so the type only names the resource
 * class that GlideImageLoader registers a frame transformation for.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

public abstract class WebpDrawable extends Drawable {

    /** The first frame, before any transformation. */
    public abstract Bitmap getFirstFrame();

    /** Frames are drawn through this transformation; the first frame is given already transformed. */
    public abstract void setFrameTransformation(Transformation<Bitmap> frameTransformation, Bitmap firstFrame);
}
