// Stand-in for the media SDK's async image loader (com.zalsaza.common.AsyncImageLoader): only what
// app/image/loader calls: each loader's path -> bitmap cache and the callback type.
package com.zalsaza.common;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncImageLoader {
    private final Map<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<>();

    public static Map<String, SoftReference<Bitmap>> getImageCache(AsyncImageLoader loader) {
        return loader.imageCache;
    }

    public interface ImageCallback {
        void imageLoaded(Bitmap bitmap, String imageUrl);
    }
}
