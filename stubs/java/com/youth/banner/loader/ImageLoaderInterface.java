// Stand-in for youth Banner (com.youth.banner.loader.ImageLoaderInterface): makes the view of one banner page and
// loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
