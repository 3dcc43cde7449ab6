/*
 * Bridges the resource selector's ImageLoader interface to the app's ImageLoaderFactory, loading
 * the image at the given path into the view.
 */
package com.yy.bi.videoeditor.util;

import android.content.Context;
import android.widget.ImageView;

import app.imageloader.ImageLoaderFactory;

import com.yy.bimodule.resourceselector.resource.ImageLoader;

public class ImageSelectorLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        ImageLoaderFactory.createLoader(context).load(imageView, path);
    }

}
