/*
 * Implements ImageLoader for ImageView targets on top of Glide. The constructor turns a host
 * object into one RequestManager, kept in mRequestManager, and every load method builds a request
 * from it: the URL, a placeholder, a crop, circle or rounded-corner transform, and finally the
 * target view. Methods without a placeholder argument fall back to imageloader_default_cover_bg,
 * and loadRounded without one delegates to the full overload.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.k.b.util.DisplayUtil;

import com.ai.nuwa.imageloader.ImageLoader;
import com.ai.nuwa.imageloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 针对于Glide库的实现
 *
 */
public class GlideImageLoader implements ImageLoader<ImageView> {

    /**
     * Set once by the constructor and shared by all requests, so loads are tied to the lifecycle
     * of the host that was passed there.
     */
    public RequestManager mRequestManager;

    public GlideImageLoader(Object object) {
        mRequestManager = getRequestManager(object);
    }

    /**
     * 获取{@link RequestManager}
     * @return RequestManager
     */
    public final RequestManager getRequestManager(Object object) {
        // Checks run from most to least specific: a FragmentActivity is also an Activity and a
        // Context, so moving the Context test up would send it to Glide.with(Context). A null or
        // any other type matches no branch and throws IllegalArgumentException.
        if (object instanceof Fragment) {
            return Glide.with((Fragment) object);
        } else if (object instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) object);
        } else if (object instanceof Activity) {
            return Glide.with((Activity) object);
        } else if (object instanceof Context) {
            return Glide.with((Context) object);
        } else if(object instanceof View) {
            return Glide.with((View) object);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void loadCircle(ImageView view, final String url, int placeDrawable) {
        mRequestManager.load(url).placeholder(placeDrawable).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }

    @Override
    public void loadCircle(ImageView view, final String url) {
        mRequestManager.load(url).placeholder(R.drawable.imageloader_default_cover_bg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }

    @Override
    public void load(ImageView view, final String url, int placeDrawable) {
        CenterCrop centerCrop = new CenterCrop();
        // Both optionalTransform calls are needed: the first crops static bitmaps, the second
        // wraps the same CenterCrop so animated WebP frames are cropped too; the optional form
        // skips resource types that have no matching transformation instead of failing.
        mRequestManager.load(url).optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .placeholder(placeDrawable).into(view);
    }

    @Override
    public void load(ImageView view, final String url) {
        CenterCrop centerCrop = new CenterCrop();
        mRequestManager.load(url)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .placeholder(R.drawable.imageloader_default_cover_bg).into(view);
    }

    @Override
    public void load(ImageView view, String url, int placeDrawable, BitmapTransformation trans) {
        // Same pattern with a caller-supplied transformation, reused for static bitmaps and for
        // WebP frames.
        mRequestManager.load(url)
                .optionalTransform(trans)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(trans))
                .placeholder(placeDrawable)
                .into(view);
    }

    @Override
    public void loadRounded(ImageView view, String url, int placeDrawable, float cornerDp) {
        RequestOptions options = new RequestOptions();
        // The sign of cornerDp picks the mode: 8 gives a center crop and then an 8dp radius, while
        // -8 keeps the image uncropped and rounds it with an 8dp radius; dpToPx converts the
        // radius to pixels.
        if (cornerDp >= 0) {
            options.transform(new CenterCrop(),
                    new RoundedCorners(DisplayUtil.dpToPx(cornerDp)));
        } else {
            options.transform(new RoundedCorners(DisplayUtil.dpToPx(-cornerDp)));
        }
        mRequestManager.load(url)
                .placeholder(placeDrawable)
                .apply(options)
                .into(view);
    }

    @Override
    public void loadRounded(ImageView view, String url, float cornerDp) {
        loadRounded(view, url, R.drawable.imageloader_default_cover_bg, cornerDp);
    }

}
