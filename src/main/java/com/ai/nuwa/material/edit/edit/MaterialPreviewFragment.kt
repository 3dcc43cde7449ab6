/*
 * Shows a material preview either as a still or GIF image or as a video played through a
 * PlayerClickHandler. onCreate reads the URLs and Option that newInstance put into the arguments.
 * onToolbarReady picks image or video mode and creates the player only when a video URL exists.
 * onContentReady binds the player to the MaterialPreviewPlayerView and waits for the first layout
 * pass before attaching the texture and starting playback, because cover sizing needs the view's
 * measured size. Lifecycle and BaseVideoHolder callbacks pause, replay or release that one player
 * field; with a null player they do nothing.
 */
package com.ai.nuwa.material.edit.edit

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.runtime.BaseFragment2
import app.util.DeviceIdUtil
import app.imageloader.ImageLoaderFactory
import app.config.AppConfigSpeedUp
import app.player.config.PlayerConfigBuilder
import app.player2.PlayerClickHandler
import app.support.util.UtilProvider
import app.support.util.DeviceUtils2
import com.yy.bi.videoeditor.callback.BaseVideoHolder
import video.export.ExportObserver
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.bean.IVideoScrollPlay
import com.ai.nuwa.material.edit.edit.ui.MaterialPreviewPlayerView
import com.bi.basesdk.util.UrlStringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dralavo.commonutil.system.RuntimeContext
import com.dralavo.commonutil.util.AppCacheFileUtil
import com.dralavo.yyvodplayer.config.IPlayerExtConfig
import com.dralavo.yyvodplayer.ui.StandardVodView
import com.yy.bi.videoeditor.OnPreviewListener
import com.yy.transvod.download.CronetConfig
import com.yy.transvod.yyplayer.YYPlayerProtocol
import app.player.util.VideoSizeUtil
import java.io.File
import java.io.Serializable
import java.util.Locale

class MaterialPreviewFragment : BaseFragment2(), BaseVideoHolder {

    private var videoUrl: String? = null
    private var previewUrl: String? = null
    private var option: Option? = null

    /**
     * Stays null in image mode or when videoUrl is empty, so every use goes through a safe call.
     */
    private var player: PlayerClickHandler? = null

    override fun getLayoutId(): Int {
        return R.layout.material_previwer_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUrl = it.getString(KEY_VIDEO_URL)
            previewUrl = it.getString(KEY_PREVIEW_URL)
            // The safe cast gives null when the key is missing or holds another type; a null
            // option then means video mode, because justForImagePreview is compared with true.
            option = it.getSerializable(KEY_OPTION) as? Option
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        player?.replay()
        super.onStart()
    }

    override fun onToolbarReady(
        toolbar: Toolbar?,
        content: View?,
        savedInstanceState: Bundle?
    ) {
        super.onToolbarReady(toolbar, content, savedInstanceState)

        // Image mode returns early, so no player is built and the later player calls in this class
        // are no-ops.
        if (option?.justForImagePreview == true) {
            requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
            requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).visibility =
                View.GONE

            loadCover(videoUrl, previewUrl)

            return
        }

        requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).visibility =
            View.VISIBLE

        // An empty or null URL skips player creation, although the video view is still shown.
        if (!TextUtils.isEmpty(videoUrl)) {
            player = PlayerClickHandler(activity, buildPlayerConfig(), DefaultPlayerExtConfig())
            player?.createPlayer()
        }

        // With a null option, null == false is false, so the layout's own size and dimensionRatio
        // are kept; only an explicit non-result page stretches the player to fill its parent.
        if (option?.isResultPage == false) {
            requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).layoutParams =
                (requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        // Clearing the ratio is needed, since a ratio left in place would still
                        // constrain one side despite MATCH_PARENT.
                        dimensionRatio = null
                    }
        }
    }

    override fun onContentReady(toolbar: Toolbar?, content: View?) {
        super.onContentReady(toolbar, content)

        val videoPlayer = object : IVideoScrollPlay {
            override fun onInVisible() {
                player?.pausePlayback()
            }

            override fun onVisible() {
                player?.replay()
            }

            override fun playView(): View {
                return requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer)
            }
        }
        // Runs with whatever player onToolbarReady left; if none was created these calls pass null
        // or do nothing.
        player?.setCallback(requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer))

        requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer)
            .viewAction = player

        // One-shot listener: it removes itself on the first layout so attachPlayer runs once,
        // after the view has a real width and height for createPlayerCover.
        requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer)
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The fragment's view can be gone by the time layout fires, so the callback
                    // quits instead of touching a destroyed view.
                    val targetView = view?.findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer) ?: return
                    targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Re-reads the argument when the field is empty, for example when onCreate saw
                    // no arguments.
                    if (TextUtils.isEmpty(videoUrl)) {
                        videoUrl = arguments?.getString(KEY_VIDEO_URL)
                    }
                    attachPlayer(targetView, videoUrl, previewUrl)
                }
            })
    }

    /**
     * Returns null only when the fallback cache directory is missing and cannot be created;
     * otherwise the builder result is returned.
     */
    private fun buildPlayerConfig(): YYPlayerProtocol.PlayerConfig? {
        val tempFile = AppCacheFileUtil.getCacheDir(TEMP_CACHE_DIR)

        // Fall back to a directory inside the app cache when the shared cache dir is missing
        if (null == tempFile || !tempFile.exists()) {
            val baseDir = RuntimeContext.getApplicationContext()?.cacheDir?.absolutePath
            if (baseDir != null) {
                val outFile = File(
                    baseDir + File.separator + TEMP_CACHE_DIR
                )
                if (!outFile.exists() && !outFile.mkdirs()) {
                    return null
                }
            }
        }

        val builder = PlayerConfigBuilder()
            .setGslbAppId("")
            .setDeviceId(DeviceIdUtil.getHdid2())
        UtilProvider.getDeviceUtils()
        return builder
            .setLocalize(DeviceUtils2.getSystemCountry())
            .setCronetConfig(CronetConfig(AppConfigSpeedUp.getString(KEY_PLAY_CRONET_CONFIG, "")))
            .setTextureView(true)
            .build()
    }

    /**
     * Prefers previewUrl over videoUrl: with videoUrl "a.mp4" and an empty previewUrl, cover stays
     * "a.mp4".
     */
    private fun loadCover(videoUrl: String?, previewUrl: String?) {
        requireView().findViewById<ImageView>(R.id.imageView).scaleType = ImageView.ScaleType.FIT_CENTER

        var cover = videoUrl
        if (!TextUtils.isEmpty(previewUrl)) {
            cover = previewUrl
        }

        // Case-insensitive substring match, so "X.GIF?w=1" counts as a GIF; GIFs skip both memory
        // and disk cache.
        if (cover?.lowercase(Locale.US)?.contains(".gif") == true) {
            val options = RequestOptions()
                .placeholder(R.drawable.default_cover_bg_no_corner)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            Glide.with(this)
                .asGif()
                .apply(options)
                .load(cover)
                .into(requireView().findViewById<ImageView>(R.id.imageView))
            return
        }

        // Any other URL, including null, goes to the app image loader with the same placeholder.
        ImageLoaderFactory.createLoader(this).load(requireView().findViewById<ImageView>(R.id.imageView), cover, R.drawable.default_cover_bg_no_corner)
    }

    private fun attachPlayer(
        playerView: StandardVodView,
        videoUrl: String?,
        previewUrl: String?
    ) {
        // The delayed layout callback can arrive after the fragment is detached; without this
        // check requireView and the image loader could fail.
        if (!isAdded) {
            return
        }

        playerView.setCoverView(createPlayerCover(previewUrl))

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The player's texture fills textureParent and is centred in it.
        player?.attachTo(playerView.textureParent, params)


        // After a 500 ms delay a resumed fragment starts playback; otherwise only the URL is set
        // on the player, without playing.
        playerView.postDelayed({
            if (isResumed) {
                player?.playUrl(videoUrl)
            } else {
                player?.setCurrentUrl(videoUrl)
            }

        }, 500)
    }

    /**
     * Builds the cover shown over the player: a non-result page matches the player view size,
     * otherwise the size parsed from the URL is fitted into the view.
     */
    private fun createPlayerCover(display: String?): ImageView {
        val coverView = ImageView(activity)

        var coverSize: IntArray? = null
        // A null option fails this test, so it takes the result-page sizing branch.
        if (option?.isResultPage == false) {
            coverView.layoutParams = RelativeLayout.LayoutParams(
                requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).width,
                requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).height
            )
        } else {
            // If parsing yields fewer than two numbers, coverSize stays null and the cover keeps
            // the full view width and height.
            val widthAndHeight = UrlStringUtils.parseWidthHeight(display)
            if (widthAndHeight != null && widthAndHeight.size >= 2) {
                val width = widthAndHeight[0]
                val height = widthAndHeight[1]

                coverSize = VideoSizeUtil.calculateSize(
                    width,
                    height,
                    requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).width,
                    requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).height
                )
            }

            val coverParam = RelativeLayout.LayoutParams(
                requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).width,
                requireView().findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer).height
            )

            if (coverSize != null && coverSize.size >= 2) {
                coverParam.width = coverSize[0]
                coverParam.height = coverSize[1]
            }

            // Centring keeps a fitted cover that is smaller than the view in the middle of the
            // player.
            coverParam.addRule(RelativeLayout.CENTER_IN_PARENT)
            coverView.layoutParams = coverParam
        }

        coverView.scaleType = ImageView.ScaleType.CENTER_CROP

        // With no cover URL the view is plain black and no image is loaded.
        if (TextUtils.isEmpty(display)) {
            coverView.setBackgroundColor(Color.BLACK)
        } else {
            ImageLoaderFactory.createLoader(this).load(coverView, display, R.drawable.material_preview_cover_placeholder)
        }
        return coverView
    }

    /**
     * Supplies fixed player options; full view mode is always off.
     */
    class DefaultPlayerExtConfig : IPlayerExtConfig {

        override fun getDisplayMode(): Int {
            return 1
        }

        override fun getCacheTime(): Int {
            return 500
        }

        override fun getFullViewMode(): Boolean {
            return false
        }

    }

    /**
     * Serializable so newInstance can store it in the argument Bundle; both flags default to
     * false.
     */
    class Option : Serializable {
        var justForImagePreview: Boolean = false

        var isResultPage: Boolean = false
    }

    companion object Factory {

        private const val KEY_VIDEO_URL = "KEY_VIDEO_URL"
        private const val KEY_PREVIEW_URL = "KEY_PREVIEW_URL"
        private const val KEY_OPTION = "KEY_OPTION"
        private const val KEY_PLAY_CRONET_CONFIG = "player_cronet_config"
        private const val TEMP_CACHE_DIR = ".vflyVideo"

        /**
         * Null URLs or option are stored as they are; onCreate and the layout callback handle the
         * empty cases.
         */
        @JvmStatic
        fun newInstance(
            videoUrl: String?,
            previewUrl: String?,
            option: Option?
        ): MaterialPreviewFragment {
            val fragment = MaterialPreviewFragment()

            val args = Bundle()
            args.putString(KEY_VIDEO_URL, videoUrl)
            args.putString(KEY_PREVIEW_URL, previewUrl)
            args.putSerializable(KEY_OPTION, option)
            fragment.arguments = args

            return fragment
        }
    }

    override fun setOnPreviewListener(listener: OnPreviewListener) {
    }

    override fun setWatermarkBtnVisible(visible: Boolean, listener: View.OnClickListener?) {

    }

    override fun isPlaying(): Boolean {
        // A missing player counts as not playing.
        return player?.isPlaying == true
    }

    override fun isScrollVisibleRect(targetVisibleRect: Rect): Boolean {
        // Fills targetVisibleRect and is true only while the player view exists and some part of
        // it is visible on screen.
        return view?.findViewById<MaterialPreviewPlayerView>(R.id.videoPlayer)
            ?.getGlobalVisibleRect(targetVisibleRect) == true
    }

    override fun pausePreview() {
        // Any exception from the player is caught and dropped, so callers of the preview controls
        // never see playback errors.
        try {
            player?.pausePlayback()
        } catch (e: Exception) {
        }
    }

    override fun resumePreview() {
        try {
            player?.replay()
        } catch (e: Exception) {
        }
    }

    /**
     * Starting the preview is the same replay call as resuming it.
     */
    override fun startPreview() {
        try {
            player?.replay()
        } catch (e: Exception) {
        }
    }

    override fun cancelSave() {

    }

    override fun saveVideo(ignore: Boolean, callBackObserver: ExportObserver<String>) {
    }
}
