/*
 * Adapts an ImageResource model to a Glide ModelLoader. buildLoadData turns the resource into one
 * URL string for the requested width and hands it, with the same width, height and options, to the
 * wrapped String loader, so fetching and caching stay with that loader.
 */
package app.base.core.image;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bi.baseapi.image.ImageResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

import app.image.util2.ImageResourceUtilKt;

/**
 * Loads an {@link ImageResource} from the URL that suits the requested width, through the String
 * loaders.
 */
public class ImageResourceLoader implements ModelLoader<ImageResource, InputStream> {

    private final ModelLoader<String, InputStream> urlLoader;

    public ImageResourceLoader(ModelLoader<String, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageResource model, int width, int height, @NonNull Options options) {
        String url = ImageResourceUtilKt.parseDefaultImageResource(model, width);
        // An empty or null URL gives no load data instead of a request for an empty string.
        return TextUtils.isEmpty(url) ? null : urlLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ImageResource model) {
        return true;
    }
}
