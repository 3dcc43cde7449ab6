/*
 * Shows one image full screen. onCreate inflates the layout, switches to immersive mode, loads the
 * URL from the intent extra into the preview view through the image service, and then makes the
 * back button close the screen.
 */
package com.yy.bi.videoeditor

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView

import com.bi.baseapi.service.image.IImageService
import com.bi.baseui.basecomponent.BaseActivity
import com.bi.baseui.imageview.xuanimageview.XuanImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.image.options.ImageLoadOptions
import app.axis.AxisServices

class ImagePreviewActivity: BaseActivity(){

    companion object {
        private const val IMAGE_URL = "image_url"
    }

    private lateinit var imageUrl : String

    /**
     * Both callbacks return false, so Glide treats neither event as handled and goes on with its
     * own handling of the result or the failure.
     */
    class PreviewLoadListener : RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {


            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            return false
        }


    }


    private fun loadImage(){
        // The !! makes a missing extra throw, so callers must always put a URL under IMAGE_URL.
        imageUrl = intent.getStringExtra(IMAGE_URL)!!
        // If no IImageService is registered, the safe call skips the load and the view stays
        // empty.
        AxisServices.getService(IImageService::class.java)?.universalLoadUrl(
            imageUrl,
            findViewById<XuanImageView>(R.id.preview_image),
            R.color.white,
            PreviewLoadListener(),
            false,
            false,
            ImageLoadOptions(false, DiskCacheStrategy.RESOURCE),
            false,
            -1)
    }

    private fun bindBackButton(){
        // The safe call lets a layout without this button skip the binding.
        findViewById<ImageView>(R.id.video_preview_back)?.apply{
            setOnClickListener {
                finish()
            }
        }
    }
    private fun initPreview(savedInstanceState: Bundle?){

        setImmersiveMode()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the steps below, because they look up its views.
        setContentView(R.layout.activity_image_preview)
        initPreview(savedInstanceState)
        loadImage()
        bindBackButton()
    }
}
