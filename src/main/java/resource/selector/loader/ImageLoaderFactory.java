package resource.selector.loader;

import com.yy.bimodule.resourceselector.resource.ImageLoader;

/**
 * Builds the selector's image loader from its class; null when the class can't be instantiated.
 */
public class ImageLoaderFactory {
    public static ImageLoader create(Class<? extends ImageLoader> cls) {
        if (cls == null) return null;
        try {
            return cls.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
