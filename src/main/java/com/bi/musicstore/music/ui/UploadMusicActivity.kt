/*
 * Hosts two fragments in fragment_container: an uploaded-music list shown first and a local music
 * selection swapped in by onClickUpload, with back returning from the selection to the list.
 * Started for a result through start, it reads the record duration from its intent. An
 * InfoDataMessage on Sly with a non-empty music path opens a MusicClipCompoent dialog, and when
 * that reports onMusicActionDone the activity returns RESULT_OK with the music extras and
 * finishes. The Sly subscription lasts from onCreate to onDestroy.
 */
package com.bi.musicstore.music.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import c.d.h.b.message.InfoDataMessage
import com.gyf.barlibrary.ImmersionBar
import c.d.h.b.util.ClickThrottle
import com.bi.baseui.basecomponent.BaseActivity
import com.bi.baseui.basecomponent.BaseFragment
import com.bi.musicstore.R
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.bi.musicstore.music.api.OnMusicActionListener
import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog

class UploadMusicActivity : BaseActivity(), OnUploadViewListener, OnMusicActionListener {

    /**
     * Both fragment fields are assigned in onCreate; onBackPressed and onClickUpload read them, so
     * neither may run earlier.
     */
    private lateinit var mUploadedFragment: BaseFragment
    private lateinit var mLocalFragment: BaseFragment

    private var statusBarHelper: ImmersionBar? = null

    /**
     * Caps the clip length offered by onMusicClipResponse, where it is compared with musicDuration
     * / 1000.
     */
    var recordDuration = 20

    /**
     * While the local selection is shown, a rapid second back press finishes the activity;
     * otherwise it swaps the uploaded list back in.
     */
    override fun onBackPressed() {
        if (mLocalFragment.isAdded) {
            if (ClickThrottle.isRapidClick()) {
                finish()
                return
            }

            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mUploadedFragment, "UploadedMusicFragment").commit()
        } else {
            finish()
        }
    }

    override fun onMusicActionClose(data: MusicStoreInfoData?, closeReason: Int) {

    }

    /**
     * Negative values and null data are left out of the extras. Example: selectedOrTrimStart -1
     * and duration 15 put only music_record_duration. The intent names RecordActivity by string
     * and is returned as result data, not started.
     */
    override fun onMusicActionDone(data: MusicStoreInfoData?, selectedOrTrimStart: Int, duration: Int, effectType: Int) {
        val intent = Intent()
        intent.setClassName(this, "com.bi.minivideo.main.camera.record.RecordActivity")
        if (data != null) {
            intent.putExtra("music_info", data)
        }
        if (selectedOrTrimStart >= 0) {
            intent.putExtra("music_start_time", selectedOrTrimStart)
        }
        if (duration >= 0) {
            intent.putExtra("music_record_duration", duration)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The tag lookup keeps a second replace from being queued while an earlier one has not yet
     * been executed.
     */
    override fun onClickUpload() {
        if (ClickThrottle.isRapidClick()) {
            return
        }
        if (!mLocalFragment.isAdded) {
            if (supportFragmentManager.findFragmentByTag("LocalMusicSelectFragment") == null) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mLocalFragment, "LocalMusicSelectFragment").commit()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_music)
        initStatusBar()

        // Without the extra the default of 20 remains.
        recordDuration = intent.getIntExtra("record_duration", 20)

        mUploadedFragment = (supportFragmentManager.findFragmentByTag("UploadedMusicFragment") as? BaseFragment)
                ?: UploadedMusicFragment.newInstance()
        // A restored fragment is reused; the uploaded list is added only when neither fragment
        // has been restored.
        if (supportFragmentManager.findFragmentByTag("UploadedMusicFragment") == null &&
                supportFragmentManager.findFragmentByTag("LocalMusicSelectFragment") == null) {
            supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    mUploadedFragment, "UploadedMusicFragment"
            ).commit()
        } else {
            KLog.e("BaseActivity", "find tag not empty onCreate")
        }

        // Resolved here but never added in onCreate; only onClickUpload puts it on screen.
        mLocalFragment = (supportFragmentManager.findFragmentByTag("LocalMusicSelectFragment") as? BaseFragment)
                ?: LocalMusicSelectFragment.newInstance()

        Sly.subscribe(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Sly.unSubscribe(this)
        statusBarHelper?.destroy()
    }

    private fun initStatusBar() {
        // ImmersionBar applies these settings at init(), so below Android M the later
        // statusBarColor call replaces the white color.
        statusBarHelper = ImmersionBar.with(this);
        statusBarHelper?.statusBarDarkFont(true, 0.2f)
        statusBarHelper?.fitsSystemWindows(true)
        statusBarHelper?.navigationBarColor(R.color.ms_color_666)
        statusBarHelper?.statusBarColor(R.color.white)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            statusBarHelper?.statusBarColor(R.color.ms_color_status_bar_half_transparent)
        }
        statusBarHelper?.init()
    }

    @Subscribe
    fun onMusicClipResponse(args: InfoDataMessage) {
        // Ignores throttled calls, messages without data and empty paths; the tag check allows
        // only one clip dialog at a time. The clip length is min(recordDuration, musicDuration /
        // 1000) with integer division: recordDuration 20 and musicDuration 15999 give 15, and
        // 60000 gives 20.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        args.getData()?.let {
            if (!it.musicPath.isNullOrEmpty()) {
                if (supportFragmentManager.findFragmentByTag("MusicClipCompoent") == null) {
                    MusicClipCompoent.newInstance(it, Math.min(recordDuration, it.musicDuration / 1000), this, true, 0).show(supportFragmentManager, "MusicClipCompoent")
                }
                KLog.i("BaseActivity", "onMusicClipResponse path:%s", it.musicPath)
            }
        }
    }

    companion object {
        /**
         * The result delivered to the caller's requestCode is the one set in onMusicActionDone.
         */
        fun start(context: Activity, requestCode: Int, recordDuration: Int) {
            val intent = Intent(context, UploadMusicActivity::class.java)
            intent.putExtra("record_duration", recordDuration)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
