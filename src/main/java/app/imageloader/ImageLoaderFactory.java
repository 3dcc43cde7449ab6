/*
 * Creates ImageLoader instances, each one a new GlideImageLoader. The overload is chosen by the
 * argument's declared type, but GlideImageLoader dispatches again on the runtime type, so an
 * Activity that is a FragmentActivity still gets the FragmentActivity request manager.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ai.nuwa.imageloader.ImageLoader;

/**
 * ImageLoader创建工厂
 *
 */
public final class ImageLoaderFactory {

    public static ImageLoader<ImageView> createLoader(Fragment fragment) {
        return new GlideImageLoader(fragment);
    }

    public static ImageLoader<ImageView> createLoader(Activity activity) {
        return new GlideImageLoader(activity);
    }

    public static ImageLoader<ImageView> createLoader(Context context) {
        return new GlideImageLoader(context);
    }

    public static ImageLoader<ImageView> createLoader(View view) {
        return new GlideImageLoader((view));
    }

}
