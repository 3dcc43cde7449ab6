/*
 * Maps each IImageService overload onto a private Options value, where defaults cover every
 * setting the overload does not take, and passes it to request to configure a Glide
 * RequestBuilder. The configured builder then ends in one of three ways. into shows the result in
 * an ImageView, submit fetches it in the background for a listener or the returned target, and the
 * preload helper warms the caches. Preloads are the only shared state: the preload helper records
 * each one it starts, together with its RequestManager, in preloads, so that cancelAllPreload can
 * clear them all at once.
 */
package app.image.service.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.options.ImageLoadOptions
import com.bi.baseapi.service.image.IImageService
import com.bi.baseapi.service.image.IRequestManagerWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.CopyOnWriteArrayList

/**
 * IImageService on Glide. Every overload comes down to [request]: one Glide request built from the
 * options it names. An Int priority (or flags) is a [Priority] ordinal (0 IMMEDIATE .. 3 LOW); any
 * other value means NORMAL. GIF and WebP images need nothing extra: Glide's decoders tell them apart.
 */
class ImageService : IImageService {

    /**
     * Holds every preload started through the preload helper, paired with the RequestManager that
     * made it, and only cancelAllPreload removes entries. Because the list is copy-on-write, the
     * loop in cancelAllPreload walks a snapshot, so adds made during that loop do not disturb it.
     */
    private val preloads = CopyOnWriteArrayList<Pair<RequestManager, Target<*>>>()

    /**
     * The defaults give a plain request: no placeholder, both caches on, no crop or
     * transformation, Glide's default decode format, no fade, and priority -1, which priorityOf
     * turns into NORMAL. Overloads fill placeholder, diskCache, memoryCache, centerCrop and
     * circleCrop by position, so the argument order there matters.
     */
    private class Options(
        val placeholder: Int = 0,
        val diskCache: Boolean = true,
        val memoryCache: Boolean = true,
        val centerCrop: Boolean = false,
        val circleCrop: Boolean = false,
        val fitCenter: Boolean = false,
        val transformation: BitmapTransformation? = null,
        val format: DecodeFormat? = null,
        val fadeIn: Boolean = false,
        val priority: Int = -1,
        val loadOptions: ImageLoadOptions? = null
    )

    /**
     * getOrNull returns null for any index outside the enum. For example, 1 gives HIGH, while -1
     * or 9 give null and so NORMAL.
     */
    private fun priorityOf(value: Int): Priority =
        Priority.values().getOrNull(value) ?: Priority.NORMAL

    /**
     * Applies o to the builder in a fixed order and returns the resulting builder; callers finish
     * it with into, submit or the preload helper.
     */
    private fun <T> request(builder: RequestBuilder<T>, o: Options, listener: RequestListener<T?>?): RequestBuilder<T> {
        // A memoryCache of false becomes skipMemoryCache(true), so the result is neither read from
        // nor stored in Glide's memory cache.
        var b = builder.priority(priorityOf(o.priority)).skipMemoryCache(!o.memoryCache)
        // An enabled ImageLoadOptions alone decides the disk cache strategy and overrides
        // diskCache. A null or disabled one falls through: diskCache false turns disk caching off,
        // and true keeps Glide's default strategy.
        b = when {
            o.loadOptions?.enabled == true -> b.diskCacheStrategy(o.loadOptions.diskCacheStrategy)
            !o.diskCache -> b.diskCacheStrategy(DiskCacheStrategy.NONE)
            else -> b
        }
        // Both 0 and -1 mean no placeholder. Any other resource id is shown while the image loads
        // and is also used as the error image.
        if (o.placeholder != 0 && o.placeholder != -1) b = b.placeholder(o.placeholder).error(o.placeholder)
        // Each of these calls sets Glide's bitmap transformation, so when several flags are set
        // the later call replaces the earlier one. For example, centerCrop together with a custom
        // transformation keeps only the custom one.
        if (o.centerCrop) b = b.centerCrop()
        if (o.circleCrop) b = b.circleCrop()
        if (o.fitCenter) b = b.fitCenter()
        if (o.transformation != null) b = b.transform(o.transformation)
        if (o.format != null) b = b.format(o.format)
        // The listener is attached last and hears about success or failure whichever way the
        // builder is finished.
        if (listener != null) b = b.listener(listener)
        return b
    }

    /**
     * Glide.with(imageView) ties the load to the lifecycle of the view's host, and into replaces
     * any request the view already had. fadeIn is honoured only on this path, which adds a
     * cross-fade; submit and preload ignore it.
     */
    private fun into(imageView: ImageView, model: Any?, o: Options, listener: RequestListener<Drawable?>?): Target<Drawable?> {
        var b = request(Glide.with(imageView).load(model), o, listener)
        if (o.fadeIn) b = b.transition(DrawableTransitionOptions.withCrossFade())
        return b.into(imageView)
    }

    private fun <T> preload(manager: RequestManager, builder: RequestBuilder<T>, width: Int, height: Int): Target<T> {
        // A fixed size needs both sides positive; otherwise Glide preloads at the image's original
        // size. For example, 300 x 0 preloads at the original size.
        val target = if (width > 0 && height > 0) builder.preload(width, height) else builder.preload()
        // The target is kept with its manager because it has to be cleared through the
        // RequestManager that started it.
        preloads.add(manager to target)
        return target
    }

    /**
     * The wrapper only exposes Glide's RequestManager for this context; none of the options apply
     * to it.
     */
    override fun with(context: Context): IRequestManagerWrapper {
        val manager = Glide.with(context)
        return object : IRequestManagerWrapper {
            override val requestManager: RequestManager = manager
        }
    }

    /**
     * The positional Options arguments fill placeholder, diskCache, memoryCache and centerCrop in
     * that order. skipMemoryCache is negated to fit memoryCache, so skipMemoryCache true gives
     * memoryCache false.
     */
    override fun load(
        context: Context, resid: Int, imageView: ImageView, placeholder: Int, isDiskCache: Boolean,
        isBitmapPool: Boolean, isCenterCrop: Boolean, transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?, listener: RequestListener<Drawable?>?, fadeIn: Boolean,
        skipMemoryCache: Boolean, priority: Int
    ): Target<Drawable?>? = into(imageView, resid, Options(placeholder, isDiskCache, !skipMemoryCache, isCenterCrop,
        transformation = transformation, format = decodeFormat, fadeIn = fadeIn, priority = priority), listener)

    /**
     * Works like the resource-id overload above, with isLocalCache acting as the disk cache flag
     * and url passed to Glide as the model.
     */
    override fun load(
        context: Context, url: String?, imageView: ImageView, placeholder: Int, isLocalCache: Boolean,
        isBitmapPool: Boolean, centerCrop: Boolean, transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?, listener: RequestListener<Drawable?>?, fadeIn: Boolean,
        skipMemoryCache: Boolean, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, isLocalCache, !skipMemoryCache, centerCrop,
        transformation = transformation, format = decodeFormat, fadeIn = fadeIn, priority = priority), listener)

    /**
     * Only priority is set here; every other option keeps its default.
     */
    override fun loadUrl(url: String?, imageView: ImageView, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(priority = priority), null)

    override fun loadWebp(context: Context, url: String?, imageView: ImageView, flags: Int): Target<Drawable?>? =
        into(imageView, url, Options(priority = flags), null)

    /**
     * submit() loads in the background at the original size, without a view; the listener and the
     * returned target report the result.
     */
    override fun download(context: Context, url: String, listener: RequestListener<Drawable?>?, flags: Int): Target<Drawable?>? =
        request(Glide.with(context).load(url), Options(priority = flags), listener).submit()

    /**
     * asBitmap comes before load so that the request decodes to a Bitmap rather than a Drawable.
     */
    override fun downloadBitmap(context: Context, url: String, listener: RequestListener<Bitmap?>?, flags: Int): Target<Bitmap?>? =
        request(Glide.with(context).asBitmap().load(url), Options(priority = flags), listener).submit()

    /**
     * diskOnly only skips the memory cache. For example, diskOnly true gives memoryCache false
     * while disk caching keeps Glide's default strategy. The 0 x 0 size makes the preload use the
     * original size.
     */
    override fun preload(context: Context, url: String, diskOnly: Boolean, listener: RequestListener<Drawable?>?, priority: Int): Target<Drawable?>? {
        val manager = Glide.with(context)
        val o = Options(memoryCache = !diskOnly, priority = priority)
        return preload(manager, request(manager.load(url), o, listener), 0, 0)
    }

    /**
     * Non-positive width or height falls back to the original size inside the preload helper.
     */
    override fun preload(
        context: Context, url: String, width: Int, height: Int, skipMemoryCache: Boolean,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? {
        val manager = Glide.with(context)
        return preload(manager, request(manager.load(url), Options(memoryCache = !skipMemoryCache, priority = priority), listener), width, height)
    }

    /**
     * Placeholder is fixed at 0 because a preload has no view. The next four positional values
     * fill diskCache, memoryCache, centerCrop and circleCrop.
     */
    override fun preload(
        context: Context, url: String, width: Int, height: Int, useMemoryCache: Boolean, useDiskCache: Boolean,
        centerCrop: Boolean, circleCrop: Boolean, transformation: BitmapTransformation?, format: DecodeFormat?,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? {
        val manager = Glide.with(context)
        val o = Options(0, useDiskCache, useMemoryCache, centerCrop, circleCrop, transformation = transformation, format = format, priority = priority)
        return preload(manager, request(manager.load(url), o, listener), width, height)
    }

    /**
     * gifId is a resource id used as the Glide model, in the same way load uses resid.
     */
    override fun loadGif(gifId: Int, imageView: ImageView, placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int): Target<Drawable?>? =
        into(imageView, gifId, Options(placeholder, priority = priority), listener)

    override fun loadUrl(url: String?, imageView: ImageView, placeholder: Int, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = priority), null)

    override fun loadWebp(context: Context, url: String?, imageView: ImageView, placeholder: Int, flags: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = flags), null)

    override fun loadGif(url: String?, imageView: ImageView, placeholder: Int, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = priority), null)

    override fun loadGif(url: String?, imageView: ImageView, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(priority = priority), null)

    override fun loadWebp(url: String?, imageView: ImageView, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(priority = priority), null)

    override fun loadWebp(
        context: Context, url: String?, imageView: ImageView, placeholder: Int, format: DecodeFormat?,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, format = format, priority = priority), listener)

    override fun loadWebp(url: String?, imageView: ImageView, placeholder: Int, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = priority), null)

    override fun loadGif(url: String?, imageView: ImageView, placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = priority), listener)

    override fun loadGif(url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, centerCrop = centerCrop, priority = priority), null)

    override fun loadGif(
        url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, centerCrop = centerCrop, priority = priority), listener)

    override fun loadUrl(url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, centerCrop = centerCrop, priority = priority), null)

    /**
     * This is the only loadUrl overload that can turn on the cross-fade, which into applies.
     */
    override fun loadUrl(url: String?, imageView: ImageView, placeholder: Int, priority: Int, fadeIn: Boolean): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, fadeIn = fadeIn, priority = priority), null)

    override fun loadUrl(url: String?, imageView: ImageView, placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int): Target<Drawable?>? =
        into(imageView, url, Options(placeholder, priority = priority), listener)

    /**
     * skipMemoryCache is negated into memoryCache; centerCrop is the only transformation that can
     * be set.
     */
    override fun loadUrl(
        url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean, skipMemoryCache: Boolean, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, memoryCache = !skipMemoryCache, centerCrop = centerCrop, priority = priority), null)

    override fun loadUrl(
        url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean, skipMemoryCache: Boolean,
        transformation: BitmapTransformation?, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, memoryCache = !skipMemoryCache, centerCrop = centerCrop,
        transformation = transformation, priority = priority), null)

    override fun loadUrl(
        url: String?, imageView: ImageView, placeholder: Int, centerCrop: Boolean, skipMemoryCache: Boolean,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, memoryCache = !skipMemoryCache, centerCrop = centerCrop, priority = priority), listener)

    /**
     * The placeholder applies only when placeholder2 is true. When it is false, 0 is passed, which
     * request treats as no placeholder.
     */
    override fun loadWebp(
        context: Context, url: String?, imageView: ImageView, placeholder: Int, transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?, listener: RequestListener<Drawable?>?, placeholder2: Boolean,
        skipMemoryCache: Boolean, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(if (placeholder2) placeholder else 0, memoryCache = !skipMemoryCache,
        transformation = transformation, format = decodeFormat, priority = priority), listener)

    override fun loadWebp(
        context: Context, url: String?, imageView: ImageView, placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? = into(imageView, url, Options(placeholder, priority = priority), listener)

    /**
     * submit(width, height) asks Glide for a result decoded to that size instead of the original
     * size.
     */
    override fun download(context: Context, url: String, width: Int, height: Int, listener: RequestListener<Drawable?>?, priority: Int): Target<Drawable?>? =
        request(Glide.with(context).load(url), Options(priority = priority), listener).submit(width, height)

    /**
     * The Options values follow the same positional order as the full preload overload, with
     * placeholder fixed at 0.
     */
    override fun download(
        context: Context, url: String, width: Int, height: Int, useMemoryCache: Boolean, useDiskCache: Boolean,
        centerCrop: Boolean, circleCrop: Boolean, transformation: BitmapTransformation?, format: DecodeFormat?,
        listener: RequestListener<Drawable?>?, priority: Int
    ): Target<Drawable?>? = request(Glide.with(context).load(url), Options(0, useDiskCache, useMemoryCache, centerCrop, circleCrop,
        transformation = transformation, format = format, priority = priority), listener).submit(width, height)

    override fun downloadBitmap(context: Context, url: String, width: Int, height: Int, listener: RequestListener<Bitmap?>?, priority: Int): Target<Bitmap?>? =
        request(Glide.with(context).asBitmap().load(url), Options(priority = priority), listener).submit(width, height)

    override fun downloadBitmap(
        context: Context, url: String, width: Int, height: Int, useMemoryCache: Boolean, useDiskCache: Boolean,
        centerCrop: Boolean, circleCrop: Boolean, transformation: BitmapTransformation?, format: DecodeFormat?,
        listener: RequestListener<Bitmap?>?, priority: Int
    ): Target<Bitmap?>? = request(Glide.with(context).asBitmap().load(url), Options(0, useDiskCache, useMemoryCache, centerCrop, circleCrop,
        transformation = transformation, format = format, priority = priority), listener).submit(width, height)

    override fun universalDownload(context: Context, model: Any, flags: Int): Target<Drawable?>? =
        request(Glide.with(context).load(model), Options(priority = flags), null).submit()

    /**
     * A non-null priority wins through its ordinal, which priorityOf maps back to the same value;
     * for example, HIGH has ordinal 1 and comes back as HIGH. flags counts only when priority is
     * null.
     */
    override fun universalDownload(
        context: Context, model: Any, listener: RequestListener<Drawable?>?, priority: Priority?, flags: Int
    ): Target<Drawable?>? = request(Glide.with(context).load(model), Options(priority = priority?.ordinal ?: flags), listener).submit()

    /**
     * This preloads at the original size, since 0 x 0 fails the positive-size check in the preload
     * helper.
     */
    override fun universalPreload(context: Context, model: Any, flags: Int): Target<Drawable?>? {
        val manager = Glide.with(context)
        return preload(manager, request(manager.load(model), Options(priority = flags), null), 0, 0)
    }

    override fun universalPreload(
        context: Context, model: Any, listener: RequestListener<Drawable?>?, priority: Priority?, flags: Int
    ): Target<Drawable?>? {
        val manager = Glide.with(context)
        return preload(manager, request(manager.load(model), Options(priority = priority?.ordinal ?: flags), listener), 0, 0)
    }

    /**
     * rId serves as both placeholder and error image; 0 or -1 leave neither.
     */
    override fun universalLoadUrl(url: Any, imageView: ImageView, rId: Int, flags: Int): Target<Drawable?>? =
        into(imageView, url, Options(rId, priority = flags), null)

    override fun universalLoadUrl(
        url: Any, imageView: ImageView, rId: Int, fadeIn: Boolean, skipMemoryCache: Boolean, flags: Int
    ): Target<Drawable?>? = into(imageView, url, Options(rId, memoryCache = !skipMemoryCache, fadeIn = fadeIn, priority = flags), null)

    /**
     * Passing options lets an enabled ImageLoadOptions choose the disk cache strategy inside
     * request.
     */
    override fun universalLoadUrl(
        url: Any, imageView: ImageView, rId: Int, fadeIn: Boolean, skipMemoryCache: Boolean,
        options: ImageLoadOptions, iGif: Boolean, flags: Int
    ): Target<Drawable?>? = into(imageView, url, Options(rId, memoryCache = !skipMemoryCache, fadeIn = fadeIn,
        priority = flags, loadOptions = options), null)

    override fun universalLoadUrl(url: Any, imageView: ImageView, rId: Int, options: ImageLoadOptions, flags: Int): Target<Drawable?>? =
        into(imageView, url, Options(rId, priority = flags, loadOptions = options), null)

    override fun universalLoadUrl(url: Any, imageView: ImageView, rId: Int, listener: RequestListener<Drawable?>?, flags: Int): Target<Drawable?>? =
        into(imageView, url, Options(rId, priority = flags), listener)

    /**
     * cropToFit turns on fitCenter. options may be null, which request handles like a disabled
     * ImageLoadOptions.
     */
    override fun universalLoadUrl(
        url: Any, imageView: ImageView, rId: Int, listener: RequestListener<Drawable?>?, fadeIn: Boolean,
        skipMemoryCache: Boolean, options: ImageLoadOptions?, cropToFit: Boolean, flags: Int
    ): Target<Drawable?>? = into(imageView, url, Options(rId, memoryCache = !skipMemoryCache, fitCenter = cropToFit,
        fadeIn = fadeIn, priority = flags, loadOptions = options), listener)

    override fun universalLoadUrl(
        url: Any, imageView: ImageView, rId: Int, listener: RequestListener<Drawable?>?, fadeIn: Boolean,
        skipMemoryCache: Boolean, options: ImageLoadOptions?, cropToFit: Boolean, flags: Int, isGif: Boolean
    ): Target<Drawable?>? = into(imageView, url, Options(rId, memoryCache = !skipMemoryCache, fitCenter = cropToFit,
        fadeIn = fadeIn, priority = flags, loadOptions = options), listener)

    override fun universalLoadUrl(
        url: Any, imageView: ImageView, rId: Int, fadeIn: Boolean, skipMemoryCache: Boolean, isGif: Boolean, flags: Int
    ): Target<Drawable?>? = into(imageView, url, Options(rId, memoryCache = !skipMemoryCache, fadeIn = fadeIn, priority = flags), null)

    /**
     * Clears each recorded target through the manager that started it, which stops its load and
     * releases its resources, then empties the list.
     */
    override fun cancelAllPreload(context: Context) {
        for (entry in preloads) {
            entry.first.clear(entry.second)
        }
        preloads.clear()
    }
}
