/*
 * Bridges Uri models to a GlideUrl loader. handles admits only http and https schemes, and
 * buildLoadData wraps the Uri's string form in a GlideUrl, passing size and options through
 * unchanged.
 */
package app.base.core.image;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * Loads http and https Uris through the app's GlideUrl loader.
 */
public class UriModelLoader implements ModelLoader<Uri, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UriModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        return urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        String scheme = uri.getScheme();
        // The comparison is case-sensitive, and a Uri without a scheme gives null, so neither is
        // handled.
        return "http".equals(scheme) || "https".equals(scheme);
    }
}
