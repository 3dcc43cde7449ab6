/*
 * Plays one video, taken from an intent URL, in a preview fragment declared in the layout.
 * onCreate inflates the layout, finds the fragment by tag, configures and starts playback, and
 * then binds the back button. The fragment is paused in onPause and force-resumed in onResume. The
 * playback and error callbacks only log.
 */
package com.yy.bi.videoeditor

import android.os.Bundle
import android.widget.ImageView

import com.bi.baseui.basecomponent.BaseActivity
import media.config.SDKCommonCfg
import com.zalsaza.svplayer.MediaPlayer
import com.yy.bi.videoeditor.callback.MediaCallback

import tv.athena.klog.api.KLog

class VideoPreviewActivity : BaseActivity(), MediaCallback, MediaPlayer.OnErrorListener{

    companion object {
        private const val TAG = "VideoPreviewActivity"
        private const val VIDEO_URL = "video_url"
    }

    /**
     * Assigned in initFragment. That must run before loadVideo, onPause or onResume touch it, or
     * lateinit throws.
     */
    private lateinit var previewFragment: VideoPreviewFragment
    private lateinit var videoUrl : String

    private fun loadVideo(){

        SDKCommonCfg.disableMemoryMode()


        // The !! throws if the intent has no VIDEO_URL extra.
        videoUrl = intent.getStringExtra(VIDEO_URL)!!
        // The preview plays once, with no loop, and reports to this activity.
        previewFragment.apply {

            setRotateEnabled(true)
            loadVideo(videoUrl)
            setLoopPlay(false)
            // The activity registers itself both as the media callback and as the error listener.
            addVideoListener(this@VideoPreviewActivity)
            setErrorListener(this@VideoPreviewActivity)
            setLayoutMode(1)
            start()


        }

    }

    private fun bindBackButton(){
        findViewById<ImageView>(R.id.video_preview_back)?.apply{
            setOnClickListener {
                finish()
            }
        }
    }

    private fun initFragment(savedInstanceState: Bundle?){
        // The cast throws if no fragment with this tag exists, so the layout must declare it.
        previewFragment = supportFragmentManager.findFragmentByTag("video_preview_fragment") as VideoPreviewFragment
        setImmersiveMode()
        // Raises the pause icon above its siblings so the video surface does not cover it.
        findViewById<ImageView>(R.id.video_preview_pause)?.apply {
            bringToFront()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_preview)
        initFragment(savedInstanceState)
        loadVideo()
        bindBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartPlay() {
        KLog.w(TAG,"onStartPlay")
    }

    override fun onPrepared() {
        KLog.w(TAG,"onPrepared")
    }

    override fun onRenderStart() {
        KLog.w(TAG,"onRenderStart")
    }

    override fun onStopPlay() {
        KLog.w(TAG,"onStopPlay")
    }

    /**
     * Only logs the two error codes and does not handle the error itself.
     */
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        KLog.w(TAG,"p1 = $what, p2 = $extra")
        return false
    }

    /**
     * Avatar and progress events are ignored.
     */
    override fun faceMeshAvatarLoaded()  = Unit

    override fun onProgress(pos: Long, duration: Long) = Unit

    override fun onPause() {
        super.onPause()
        previewFragment.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so forceResume follows the start() call made in
        // loadVideo.
        previewFragment.forceResume()
    }


}
