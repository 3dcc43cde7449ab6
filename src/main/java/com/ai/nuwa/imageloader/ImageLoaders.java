package com.ai.nuwa.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.imageloader.ImageLoaderFactory;

/**
 * The app's image loader for a screen, bound to that screen's lifecycle.
 */
public final class ImageLoaders {

    private ImageLoaders() {
    }

    public static ImageLoader<ImageView> of(Fragment fragment) {
        return ImageLoaderFactory.createLoader(fragment);
    }

    public static ImageLoader<ImageView> of(Activity activity) {
        return ImageLoaderFactory.createLoader(activity);
    }
}
