/*
 * Declares a generic contract for loading a URL into a target of type T, with an optional
 * placeholder, a custom Glide BitmapTransformation, a circular crop, or corners rounded by a
 * radius.
 */
package com.ai.nuwa.imageloader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public interface ImageLoader<T> {
    /** Turns on the bitmap pool's debug logging (debuggable builds only). */
    boolean sDebugSwitch = false;

    void load(T view, String url);
    void load(T view, String url, int placeholder);
    /**
     * Only this overload takes a caller-supplied transformation; the circle and rounded forms name
     * a fixed shape instead.
     */
    void load(T view, String url, int placeholder, BitmapTransformation transformation);
    void loadCircle(T view, String url);
    void loadCircle(T view, String url, int placeholder);
    void loadRounded(T view, String url, float radius);
    void loadRounded(T view, String url, int placeholder, float radius);
}
