package com.yy.bimodule.resourceselector.resource;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a local file in the selector's grids; implementations need a public empty constructor.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
