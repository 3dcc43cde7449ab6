/*
 * Lists the songs kept by the uploaded-music service in a RecyclerView and turns row actions into
 * playback, trimming or a final pick. Loading starts in onViewCreated and fills the adapter from
 * the service. Row callbacks from the adapter come back into the override methods, which drive the
 * music core and post Sly messages. The upload bar first requires a privacy agreement stored in
 * CommonPrefs, then hands off to the host's OnUploadViewListener. Picking a song either clips it
 * on an IO thread or confirms it directly, and confirming returns the song to the host activity as
 * its result and finishes it.
 */
package com.bi.musicstore.music.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music.list.AudioClipTask
import app.music.list.MusicActionAdapter
import c.d.h.b.message.FlagMessage
import c.d.h.b.message.InfoDataMessage
import c.d.h.b.message.PlayStateMessage
import app.prompt.ToastUtil
import app.cache.task.RxTaskRunner
import com.bi.baseui.basecomponent.BaseFragment
import com.bi.musicstore.R
import com.bi.musicstore.music.api.IMusicStoreClient
import com.bi.musicstore.music.api.IMusicStoreCore
import com.bi.musicstore.music.api.IUploadedMusicService
import com.bi.musicstore.music.api.MusicStoreInfoData
import app.image.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import app.prefs.CommonPrefs
import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly
import app.axis.AxisServices
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import tv.athena.klog.api.KLog

class UploadedMusicFragment : BaseFragment(), OnClickMusicActionListener {
    companion object {
        @JvmStatic fun newInstance(): UploadedMusicFragment {
            return UploadedMusicFragment()
        }
    }

    /**
     * Assigned in initViews, so it must not be touched before onCreateView has run.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * The host context, set in onAttach only when it implements the interface and cleared in
     * onDetach; while it is null, upload taps do nothing.
     */
    private var uploadListener: OnUploadViewListener? = null
    private var emptyTv: TextView? = null
    /**
     * Holds running clip subscriptions so onDestroy can cancel them; each one is added in
     * onSubscribe.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built once with the fragment and set on each new RecyclerView in initViews; its row
     * callbacks land in this fragment's override methods.
     */
    private val adapter: MusicActionAdapter = MusicActionAdapter().apply {
        setListener(this@UploadedMusicFragment)
    }

    // true: already agreed
    // false: not agreed yet, the agreement dialog is shown
    private fun checkPrivacyAgreement(): Boolean {
        // Agreement is remembered under the upload_privacy key, which the agree button sets to
        // true, so the dialog appears only until the user agrees once.
        val isAgreed = CommonPrefs.getInstance().getBoolean("upload_privacy", false)
        val context = context

        // Without a context, nothing is shown and false is returned, so the tap is simply dropped.
        if (!isAgreed && context != null) {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_upload_privacy_dialog, null)
            val dialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(contentView)
                .create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val cancel = contentView.findViewById<View>(R.id.cancel_btn)
            cancel.setOnClickListener(DismissClickListener(dialog))

            val agree = contentView.findViewById<View>(R.id.agree_btn)
            // Agreeing starts the upload from here, because the caller only uploads on a true
            // result and this method has already returned false.
            agree.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    CommonPrefs.getInstance().putBoolean("upload_privacy", true)
                    dialog.dismiss()
                    uploadListener?.onClickUpload()
                }
            })

            dialog.show()

            // The width is set on the shown window to 80% of the screen width, e.g. 864 for a
            // screen width of 1080.
            dialog.window?.attributes?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
        }

        // Returns the value read before the dialog, so a first tap yields false even if the user
        // agrees afterwards.
        return isAgreed
    }

    private fun loadData() {
        // The loading dialog is not cancelable, so the user waits for the list;
        // refreshUploadStatus closes it.
        showLoadingNotCancelable()

        val service = AxisServices.getService(IUploadedMusicService::class.java)
        if (service != null) {
            refreshUploadStatus()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnUploadViewListener) {
            uploadListener = context
        }
    }

    override fun onConfirmClick(music: MusicStoreInfoData) {
        checkClipAndConfirm(music)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_uploaded_music, container, false)
        initViews(view)
        // Paired with Sly.unSubscribe in onDestroyView, so Sly messages reach this fragment only
        // while its view exists.
        Sly.subscribe(this)
        return view
    }

    override fun onDestroy() {
        // Disposes any clip still running so its callbacks cannot confirm a song after the
        // fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshUploadStatus()
        Sly.unSubscribe(this)
        // The adapter outlives the view, so its selection is cleared here rather than carried into
        // the next view.
        adapter.clearSelection()
    }

    override fun onDetach() {
        super.onDetach()
        uploadListener = null
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment is paused.
        adapter.stopPlaying()
    }

    override fun onTogglePlay(musicId: Long, oldPlayState: IMusicStoreClient.PlayState) {
        // An id unknown to the adapter only logs and changes nothing.
        val musicItem = adapter.findItemById(musicId)
        musicItem?.let {
            // Toggle rule: an old state of PLAY becomes STOP and any other old state becomes PLAY,
            // e.g. STOP turns into PLAY and starts the file at musicPath.
            var newPlayState = IMusicStoreClient.PlayState.PLAY
            if (oldPlayState == newPlayState) {
                newPlayState = IMusicStoreClient.PlayState.STOP
            }
            it.playState = newPlayState
            // The row is selected and the adapter's play state updated before the core starts or
            // stops audio, so the list matches what plays.
            adapter.selectItem(musicId)
            adapter.playItem(musicId, newPlayState)
            AxisServices.getService(IMusicStoreCore::class.java)!!.playMusic(it.musicPath, newPlayState == IMusicStoreClient.PlayState.PLAY)

            // Both the cache and the local song records in the core receive the item's new state.
            AxisServices.getService(IMusicStoreCore::class.java)!!.updateCacheMusicInfoPlayState(it)
            AxisServices.getService(IMusicStoreCore::class.java)!!.updateLocalMusicInfoPlayState(it)
            // Subscribers of FlagMessage receive it, including this fragment through its Sly
            // binder's call to refreshMusicInfoState.
            Sly.postMessage(FlagMessage(false))
        } ?: KLog.i("LocalMusicSelectFragment", "playMusicItem get music null by id:%d", musicId)
    }

    @SuppressLint("CheckResult")
    override fun onTrimClick(music: MusicStoreInfoData) {
        // A playing song is stopped before the InfoDataMessage goes out, so preview audio ends
        // first.
        if (IMusicStoreClient.PlayState.PLAY == music.playState) {
            adapter.stopPlaying()
        }
        Sly.postMessage(InfoDataMessage(music))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so initViews has already set up the adapter and empty text that
        // loading fills.
        loadData()
    }

    /**
     * Reached through the Sly binder for each FlagMessage; it only logs the message.
     */
    fun refreshMusicInfoState(args: FlagMessage) {
        KLog.d("LocalMusicSelectFragment", "refreshMusicInfoState args:%s", args)
    }

    /**
     * Shows the uploaded songs the service keeps, or the empty text without any; the loading
     * dialog from loadData is still being added, so it is closed after that.
     */
    private fun refreshUploadStatus() {
        // A missing service returns early and leaves the list and empty text as they were.
        val list = AxisServices.getService(IUploadedMusicService::class.java)?.getAllMusicList() ?: return
        adapter.setMusicList(list)
        emptyTv?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        android.os.Handler(android.os.Looper.getMainLooper()).post { hideLoading() }
    }

    @Subscribe
    fun resetMusicPlayState(busEventArgs: PlayStateMessage) {
        // Delivered by the Sly binder for each PlayStateMessage; the adapter takes the posted
        // state as is, unlike onTogglePlay, which flips it.
        val musicId = busEventArgs.id
        val playState = busEventArgs.state
        MLog.info("LocalMusicSelectFragment", "resetMusicState... musicId[$musicId], playState[$playState]")
        adapter.let {
            it.playItem(musicId, playState)
            // Core records are updated only when the id is in the current list; the adapter call
            // above runs regardless.
            adapter.findItemById(musicId)?.let { musicInfo ->
                AxisServices.getService(IMusicStoreCore::class.java)!!.updateCacheMusicInfoPlayState(musicInfo)
                AxisServices.getService(IMusicStoreCore::class.java)!!.updateLocalMusicInfoPlayState(musicInfo)
            }
        }
    }

    private fun checkClipAndConfirm(music: MusicStoreInfoData) {
        // The clip length comes from the host UploadMusicActivity; any other host, or no context,
        // yields 0.
        val recordDuration = (context as? UploadMusicActivity)?.recordDuration ?: 0
        // Clipping happens only when the core asks for a real clip and a length is known, e.g. a
        // length of 15 clips from offset 0 for 15; a length of 0 confirms the song as it is.
        if (AxisServices.getService(IMusicStoreCore::class.java)!!.isNeedRealClip() && recordDuration > 0) {
            clipMusic(music, music.musicPath, 0, recordDuration)
        } else {
            confirmMusic(music)
        }
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        emptyTv = view.findViewById<TextView>(R.id.empty_tv)

        // Both bars are looked up nullably, so a layout without one simply lacks that action.
        view.findViewById<View>(R.id.right_bar)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A false result means the privacy dialog took over and will start the upload
                // itself on agree.
                if (checkPrivacyAgreement()) {
                    uploadListener?.onClickUpload()
                }
            }
        })

        view.findViewById<View>(R.id.left_bar)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    private fun confirmMusic(music: MusicStoreInfoData) {
        KLog.i("UploadedMusicFragment", " confirmMusic==" + music + music.musiClipPath)
        // The core checks the beat config and caches the song before the result is built.
        AxisServices.getService(IMusicStoreCore::class.java)!!.checkBeatConfig(music)
        AxisServices.getService(IMusicStoreCore::class.java)!!.updateCacheUploadedMusic(music)

        val intent = Intent()
        // The intent is only handed back as result data; it names the record screen but is not
        // started here.
        intent.setClassName(activity!!, "com.bi.minivideo.main.camera.record.RecordActivity")
        intent.putExtra("music_info", music)
        // Start time 0 matches the offset that clipMusic passes to AudioClipTask.
        intent.putExtra("music_start_time", 0)

        val musicDuration = AxisServices.getService(IMusicStoreCore::class.java)!!.getDuration(music.musicPath)
        // The core duration is divided by 1000, e.g. 215000 becomes 215.
        intent.putExtra("music_record_duration", musicDuration / 1000)

        // The host receives RESULT_OK with the song, then finishes.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        MLog.info("UploadedMusicFragment","musicDuration :" + musicDuration)
    }

    @SuppressLint("CheckResult")
    private fun clipMusic(data: MusicStoreInfoData, path: String, offset: Int, duration: Int) {

        // The clip runs on an IO thread and its result is delivered on the main thread, where
        // confirmMusic reaches the activity.
        RxTaskRunner.run(AudioClipTask(data, path, offset, duration))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                        Observer<AudioClipTask.ClipResult> {
                    private lateinit var disposable: Disposable

                    override fun onComplete() {
                        // Taking the subscription out keeps the composite from growing with each
                        // clip; until the task completes it stays in, so onDestroy still cancels it.
                        disposables.delete(disposable)
                    }

                    override fun onNext(result: AudioClipTask.ClipResult) {
                        // A result without success confirms nothing; on success the clipped info,
                        // not the original data, is what gets confirmed.
                        if (result.success) {
                            KLog.i("UploadedMusicFragment","clipmsuicsuccess==="+data.id)
                            confirmMusic(result.info)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // Unlike delete in onComplete, remove also disposes the subscription.
                        ToastUtil.showResource(R.string.crop_music_fail)
                        disposables.remove(disposable)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Kept so the completion and error callbacks can take this subscription
                        // back out of the composite.
                        disposable = d
                        disposables.add(d)
                    }
                })
    }
}
