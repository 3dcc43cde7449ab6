package com.bi.baseapi.service.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import app.image.options.ImageLoadOptions

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * @des:  [IImageService] .
 * @see app.image.service.impl.ImageService
 */
@Keep
interface IImageService {
    /**
     * 使用实时LRU算法缓存 结合到Imageview。
     *
     *
     * - 这个`IImageLoader`里面传ui相关的 `Context、Application`都是自己类型，
     *
     * - 使用方需要在传入 `IImageLoader`之前自己判断，不传入`IImageLoader`自己只处理逻辑。
     *
     *
     *
     * - <br></br>由IImageLoader内部判断 'get load preload的Context'是不是等于 'ui Context'，
     *
     * - 等于的话使用传入的context 进行对象的创建，不等于的话使用 'ui Context的父类'进行Context对象的创建。
     *
     *
     *
     * - <br></br>clear 的时候如果'clear的Context'等于 'ui Context'则清理当前ui的请求，不等于的话则停止clear请求。
     *
     *
     *
     * - <br></br>在LifecycleFragment',LifecycleActivity'的监听方法中 做 clear 不会出现in pause.
     *
     *
     * @param context
     */
    fun with(context: Context): IRequestManagerWrapper

    /**
     * @param context
     * @param resid            darwable图片
     * @param imageView
     * @param placeholder     默认false
     * @param transformation  RoundedCorners 容易出现 WeakReference waiting for old bitmap to be freed
     * @param decodeFormat    默认 DEFAULT，支持PREFER_ARGB_8888_DISALLOW_HARDWARE避免高性能设备RGB565模式导致色差。
     * @param listener        判断loadModel is A Url or File List<File> or Uri .etc
     * @param fadeIn          Glide>PropertyMotionFactory>setDefaultTransitionFactory>GlideTypeFactory
     * @param skipMemoryCache 默认false
     */
    fun load(
        context: Context, @DrawableRes resid: Int, imageView: ImageView,
        @DrawableRes placeholder: Int,
        isDiskCache: Boolean,
        isBitmapPool: Boolean,
        isCenterCrop: Boolean,
        transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        fadeIn: Boolean,
        skipMemoryCache: Boolean,
        priority: Int
    ): Target<Drawable?>?
    /**
     * `IImageLoader`里面传ui相关的 `Context、Application`都是自己类型，
     * - 使用方需要在传入 `IImageLoader`之前自己判断，不传入`IImageLoader`自己只处理逻辑。
     *
     * - <br></br>由IImageLoader内部判断 '[load]的Context'是不是等于 '[RequestManager]的Context'，
     * - 等于的话使用传入的context 进行对象的创建，不等于的话使用 '[RequestManager]的Context的父类'进行对象的创建。
     *
     * - <br></br>加载url类型 做这个区分，是因为调用方传入的Context 有可能不等于RequestContext。
     *
     * @param context
     * @param url
     * @param imageView
     * @param isLocalCache  default true
     * @param isBitmapPool  default true
     * @param centerCrop  default true
     * @param transformation glide
     * @param decodeFormat  glide
     * @param listener  glide
     * @param fadeIn default false
     * @param skipMemoryCache  default false
     */
    fun load(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        isLocalCache: Boolean,
        isBitmapPool: Boolean,
        centerCrop: Boolean,
        transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        fadeIn: Boolean,
        skipMemoryCache: Boolean,
        priority: Int
    ): Target<Drawable?>?

    /**
     * load url.
     *
     * @param url
     * @param imageView
     */
    fun loadUrl(url: String?, imageView: ImageView, priority: Int): Target<Drawable?>?

    /**
     * load webp.
     * @param context
     * @param url
     * @param imageView
     */
    fun loadWebp(context: Context, url: String?, imageView: ImageView, flags: Int): Target<Drawable?>?

    /**
     * download  保存文件到本地，
     * @param context
     * @param url
     * @param listener
     * @return
     */
    fun download(
        context: Context,
        url: String,
        listener: RequestListener<Drawable?>?,
        flags : Int
    ): Target<Drawable?>?

    /**
     * download  保存文件到本地，
     * @param context
     * @param url
     * @param listener
     * @return
     */
    fun downloadBitmap(
        context: Context,
        url: String,
        listener: RequestListener<Bitmap?>?,
        flags : Int
    ): Target<Bitmap?>?

    /**
     * preload  保存文件到本地，
     * @param context
     * @param url
     * @param diskOnly - true，wifi 等网络状态下预加载
     * @param listener
     */
    fun preload(
        context: Context,
        url: String,
        diskOnly: Boolean,
        listener: RequestListener<Drawable?>?,
        priority : Int
    ): Target<Drawable?>?

    /**
     * preload  保存文件到本地，
     * @param context
     * @param url
     * @param width
     * @param height
     * @param skipMemoryCache default false
     * @param listener
     * @return
     */

    fun preload(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        skipMemoryCache: Boolean,
        listener: RequestListener<Drawable?>?,
        priority : Int
    ): Target<Drawable?>?

    /**
     * preload  保存文件到本地，
     * @param context
     * @param url
     * @param listener
     * @param useMemoryCache 使用内存缓存
     * @param useDiskCache 使用磁盘缓存
     * @param centerCrop  default true
     * @param circleCrop  default false
     * @param transformation
     * @param format  default false
     * @return
     */
    fun preload(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        useMemoryCache: Boolean,
        useDiskCache: Boolean,
        centerCrop: Boolean,
        circleCrop: Boolean,
        transformation: BitmapTransformation?,
        format: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        priority : Int
    ): Target<Drawable?>?

    /**
     * @param gifId
     * @param imageView
     * @param placeholder 默认图
     * @param listener
     */
    fun loadGif(@DrawableRes gifId: Int, imageView: ImageView, @DrawableRes placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int) :Target<Drawable?>?

    /**
     * load url.
     *
     * @param url
     * @param imageView
     * @param placeholder 默认图
     */
    fun loadUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, priority: Int) :Target<Drawable?>?

    /**
     * load webp drawable.
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder  默认图
     */
    fun loadWebp(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, flags : Int) :Target<Drawable?>?

    /**
     * load url用于瀑布流
     *
     * @param url         url
     * @param imageView
     * @param placeholder 默认图
     */
    fun loadGif(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, priority: Int) :Target<Drawable?>?

    /**
     * load url用于瀑布流
     *
     * @param url         url
     * @param imageView
     */
    fun loadGif(url: String?, imageView: ImageView, priority: Int) :Target<Drawable?>?

    /**
     * load url用于瀑布流
     *
     * @param url         url
     * @param imageView
     */
    fun loadWebp(url: String?, imageView: ImageView, priority: Int) :Target<Drawable?>?

    /**
     * load webp drawable.
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder  默认图
     */
    fun loadWebp(
        context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int,
        format: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        priority: Int
    ) :Target<Drawable?>?

    /**
     * load webp 用于瀑布流加载。
     *
     * @param url         url
     * @param imageView
     * @param placeholder 默认图
     */
    fun loadWebp(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, priority: Int) :Target<Drawable?>?

    /**
     * load url用于瀑布流
     *
     * @param url         url
     * @param imageView
     * @param placeholder 默认图
     * @param listener    glide RequestListener
     */
    fun loadGif(
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        listener: RequestListener<Drawable?>?,
        priority: Int
    ) :Target<Drawable?>?

    /**
     * load gif url.
     *
     * @param url         url
     * @param imageView
     * @param placeholder 默认图
     * @param centerCrop
     */
    fun loadGif(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, centerCrop: Boolean, priority: Int) :Target<Drawable?>?

    /**
     * load gif url.
     *
     * @param url         url
     * @param imageView
     * @param placeholder 默认图
     * @param centerCrop
     * @param listener    glide RequestListener
     */
    fun loadGif(
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        centerCrop: Boolean,
        listener: RequestListener<Drawable?>?,
        priority: Int
    ) :Target<Drawable?>?

    /**
     *
     * @param url
     * @param imageView
     * @param placeholder 默认图
     * @param centerCrop
     * @return
     */
    fun loadUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, centerCrop: Boolean, priority: Int) :Target<Drawable?>?

    /**
     * load url.
     *
     * @param url
     * @param imageView
     * @param placeholder 默认图
     * @param fadeIn
     */
    fun loadUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, priority: Int, fadeIn: Boolean) :Target<Drawable?>?

    /**
     * load url.
     *
     * @param url
     * @param imageView
     * @param placeholder 默认图
     * @param listener    glide RequestListener
     */
    fun loadUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int) :Target<Drawable?>?

    /**
     * @param url
     * @param imageView
     * @param placeholder 默认图
     * @param centerCrop
     * @param skipMemoryCache 是否跳过内存，一般聊天没有动画的都是false，有动画的都是true
     * @return
     */
    fun loadUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, centerCrop: Boolean, skipMemoryCache: Boolean, priority: Int) :Target<Drawable?>?

    /**
     * @param url
     * @param imageView
     * @param placeholder   默认图
     * @param centerCrop
     * @param skipMemoryCache
     * @param transformation 图片处理，圆角边框，模糊等
     * @param priority
     * @return
     */
    fun loadUrl(
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        centerCrop: Boolean,
        skipMemoryCache: Boolean,
        transformation: BitmapTransformation?,
        priority: Int
    ) :Target<Drawable?>?

    /**
     * @param url
     * @param imageView
     * @param placeholder   默认图
     * @param centerCrop
     * @param skipMemoryCache
     * @param listener    glide RequestListener
     * @param priority
     * @return
     */
    fun loadUrl(
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        centerCrop: Boolean,
        skipMemoryCache: Boolean,
        listener: RequestListener<Drawable?>?,
        priority: Int
    ) :Target<Drawable?>?

    /**
     * load webp.
     */
    fun loadWebp(
        context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int,
        transformation: BitmapTransformation?,
        decodeFormat: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        placeholder2: Boolean,
        skipMemoryCache: Boolean,
        priority: Int
    ) :Target<Drawable?>?

    /**
     * @param context
     * @param url
     * @param imageView
     * @param placeholder 默认图
     * @param listener
     */
    fun loadWebp(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, listener: RequestListener<Drawable?>?, priority: Int) :Target<Drawable?>?
    fun download(context: Context, url: String, width: Int, height: Int, listener: RequestListener<Drawable?>?, priority: Int) :Target<Drawable?>?

    /**
     * download  保存文件到本地，
     * @param context
     * @param url
     * @param listener
     * @param useMemoryCache 使用内存缓存
     * @param useDiskCache 使用磁盘缓存
     * @param centerCrop  default true
     * @param circleCrop  default false
     * @param transformation
     * @param format  default false
     * @return
     */
    fun download(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        useMemoryCache: Boolean,
        useDiskCache: Boolean,
        centerCrop: Boolean,
        circleCrop: Boolean,
        transformation: BitmapTransformation?,
        format: DecodeFormat?,
        listener: RequestListener<Drawable?>?,
        priority: Int
    ) :Target<Drawable?>?
    fun downloadBitmap(context: Context, url: String, width: Int, height: Int, listener: RequestListener<Bitmap?>?, priority: Int): Target<Bitmap?>?
    fun downloadBitmap(
        context: Context,
        url: String,
        width: Int,
        height: Int,
        useMemoryCache: Boolean,
        useDiskCache: Boolean,
        centerCrop: Boolean,
        circleCrop: Boolean,
        transformation: BitmapTransformation?,
        format: DecodeFormat?,
        listener: RequestListener<Bitmap?>?,
        priority: Int
    ) : Target<Bitmap?>?

    /**
     * 多类型使用。
     * 图片，gif，视频文件的第一帧。
     * @param context
     * @param model  Int url Uri file Long 是glide支持的几种类型
     * @param flags
     */
    fun universalDownload(
        context: Context,
        model: Any,
        flags: Int
    ): Target<Drawable?>?

    /**
     * 多类型使用。
     * 图片，gif，视频文件的第一帧。
     * @param context
     * @param model  Int url Uri file Long 是glide支持的几种类型
     * @param listener
     * @param priority
     */
    fun universalDownload(
        context: Context,
        model: Any,
        listener: RequestListener<Drawable?>?,
        priority: Priority?,
        flags: Int
    ): Target<Drawable?>?

    /**
     * 多类型使用。
     * 图片，gif，视频文件的第一帧。
     * @param context
     * @param model  Int url Uri file Long 是glide支持的几种类型
     */
    fun universalPreload(
        context: Context,
        model: Any,
        flags: Int
    ): Target<Drawable?>?

    /**
     * 多类型使用。
     * 图片，gif，视频文件的第一帧。
     * @param context
     * @param model  Int url Uri file Long 是glide支持的几种类型
     * @param listener
     * @param priority
     */
    fun universalPreload(
        context: Context,
        model: Any,
        listener: RequestListener<Drawable?>?,
        priority: Priority?,
        flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param skipMemoryCache 是否跳入内存缓存 true 代表跳过
     * @param fadeIn      是否淡入加载
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int, fadeIn: Boolean,
        skipMemoryCache: Boolean,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param skipMemoryCache 是否跳入内存缓存 true 代表跳过
     * @param fadeIn      是否淡入加载
     * @param options     所有的自定义都可以配置在里面，优先使用
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int, fadeIn: Boolean,
        skipMemoryCache: Boolean,
        options: ImageLoadOptions,
        iGif: Boolean,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param options     所有的自定义都可以配置在里面，优先使用
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int,
        options: ImageLoadOptions,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param listener glide listener
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int, listener: RequestListener<Drawable?>?,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param listener glide listener
     * @param fadeIn      是否淡入加载
     * @param skipMemoryCache 是否跳入内存缓存 true 代表跳过
     * @param options     所有的自定义都可以配置在里面，优先使用
     * @param cropToFit  false,代表不进行拉伸fitcenter操作，默认进行拉伸。
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int,
        listener: RequestListener<Drawable?>?,
        fadeIn: Boolean,
        skipMemoryCache: Boolean,
        options: ImageLoadOptions?,
        cropToFit: Boolean,  flags: Int
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param listener glide listener
     * @param fadeIn      是否淡入加载
     * @param skipMemoryCache 是否跳入内存缓存 true 代表跳过
     * @param options     所有的自定义都可以配置在里面，优先使用
     * @param cropToFit  false,代表不进行拉伸fitcenter操作，默认进行拉伸。
     * @param isGif       是否是gif图 true 进行gif加载
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int,
        listener: RequestListener<Drawable?>?,
        fadeIn: Boolean,
        skipMemoryCache: Boolean,
        options: ImageLoadOptions?,
        cropToFit: Boolean,  flags: Int,
        isGif: Boolean
    ): Target<Drawable?>?

    /**
     * load str url
     * @param url
     * @param imageView
     * @param rId  默认占位 ，  如果url读取错误，则显示默认框图
     * @param skipMemoryCache 是否跳入内存缓存 true 代表跳过
     * @param fadeIn      是否淡入加载
     * @param isGif       是否是gif图 true 进行gif加载
     */
    fun universalLoadUrl(
        url: Any,
        imageView: ImageView,
        @DrawableRes rId: Int, fadeIn: Boolean,
        skipMemoryCache: Boolean,
        isGif: Boolean,  flags: Int
    ): Target<Drawable?>?

    /**
     * 取消所有Glide预加载
     */
    fun cancelAllPreload(context: Context)

    /**
     * A nested class in an interface is static in Kotlin, so it holds no reference to any
     * IImageService implementation.
     */
    class Holder
}
