/*
 * Lists the device's local music, lets the user preview a track and upload one. The list is loaded
 * from IMusicStoreCore when the view is created and can be replaced by InfoListMessage bus events
 * while the view exists. Toggling playback updates the adapter, asks the core to play or stop,
 * writes the new state to both caches and posts a FlagMessage. Uploading has two stages: the file
 * goes to OSS with progress shown from 0 to 90, then its metadata and returned URL go through
 * AttachmentUploader, and success records it in IUploadedMusicService and leaves the screen. Both
 * stages share one CompositeDisposable, which the loading dialog's cancel button disposes.
 */
package com.bi.musicstore.music.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music.list.UploadMusicAdapter
import c.d.h.b.message.FlagMessage
import c.d.h.b.message.InfoListMessage
import c.d.h.b.message.PlayStateMessage
import app.attachment.AttachmentUploader
import app.login.LoginUtils
import app.upload.OssFileUploader
import app.upload.UploadResult
import app.ui.dialog2.LoadingDialog2
import app.core.ui.fragment.BaseFragment2
import com.ai.nuwa.common.util.AboutApp
import com.bi.musicstore.R
import com.bi.musicstore.music.api.IMusicStoreClient.PlayState
import com.bi.musicstore.music.api.IMusicStoreCore
import com.bi.musicstore.music.api.IUploadedMusicService
import com.bi.musicstore.music.api.MusicFileMeta
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.util.log.MLog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class LocalMusicSelectFragment : BaseFragment2(), OnClickMusicListener {

    private lateinit var recyclerView: RecyclerView
    private val adapter: UploadMusicAdapter = UploadMusicAdapter()
    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so each upload
     * stage swaps in a fresh instance before adding its subscription.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable
    private var loadingDialog: LoadingDialog2? = null

    companion object {
        @JvmStatic
        fun newInstance(): LocalMusicSelectFragment {
            return LocalMusicSelectFragment()
        }
    }

    init {
        disposables = io.reactivex.disposables.CompositeDisposable()
        // Registered at construction, so adapter callbacks (onTogglePlay, onUploadClick) reach
        // this fragment before any view exists.
        adapter.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_local_select_music, container, false)
        initViews(view)
        // Paired with the Sly.unSubscribe(this) call in onDestroyView, so both calls follow the view's lifetime.
        tv.athena.core.sly.Sly.subscribe(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tv.athena.core.sly.Sly.unSubscribe(this)
        // The adapter is a field and outlives the view, so the selection is cleared here to avoid
        // carrying it into a recreated view.
        adapter.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has attached the adapter to the RecyclerView, so the loaded list
        // is shown at once.
        loadLocalMusic()
    }

    override fun onPause() {
        super.onPause()
        // The adapter's playing item is reset whenever the fragment leaves the foreground.
        adapter.stopPlaying()
    }

    @tv.athena.annotation.Subscribe
    fun onRequestLocalMusicList(args: InfoListMessage) {
        showData(args.dataList)
    }

    @tv.athena.annotation.Subscribe
    fun resetMusicPlayState(busEventArgs: PlayStateMessage) {
        // Applies a play state reported elsewhere; the caches are updated only when the id matches
        // an item in the current list.
        val musicId = busEventArgs.id
        val playState = busEventArgs.state
        MLog.info("LocalMusicSelectFragment", "resetMusicState... musicId[$musicId], playState[$playState]")
        adapter.playItem(musicId, playState)
        val musicItem = adapter.findItemById(musicId)
        if (musicItem != null) {
            app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!.updateCacheMusicInfoPlayState(musicItem)
            app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!.updateLocalMusicInfoPlayState(musicItem)
        }
    }

    private fun loadLocalMusic() {
        val list = app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!
            .getLocalMusicList(2000, Long.MAX_VALUE, true)
        showData(list)
    }

    private fun showData(list: List<MusicStoreInfoData>) {
        // The status view is hidden first so an earlier empty view disappears once data arrives;
        // it is shown again only if the new list leaves the adapter empty.
        hideStatusView()
        adapter.setMusicList(list)
        if (adapter.itemCount == 0) {
            showEmptyView(view, R.drawable.bg_null_music, getString(R.string.music_local_no_data))
        }
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        view.findViewById<View>(R.id.left_bar).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun onTogglePlay(musicId: Long, oldPlayState: PlayState) {
        adapter.findItemById(musicId)?.let { musicInfo ->
            val playState = if (oldPlayState == PlayState.PLAY) PlayState.STOP else PlayState.PLAY
            musicInfo.playState = playState
            adapter.selectItem(musicId)
            adapter.playItem(musicId, playState)
            val isStart = (playState == PlayState.PLAY)
            app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!.playMusic(musicInfo.musicPath, isStart)
            // 播放状态的缓存
            app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!.updateCacheMusicInfoPlayState(musicInfo)
            // 本地列表状态的缓存
            app.axis.AxisServices.getService(IMusicStoreCore::class.java)!!.updateLocalMusicInfoPlayState(musicInfo)
            // Subscribers receive this through refreshMusicInfoState, which in this fragment only
            // logs it.
            tv.athena.core.sly.Sly.postMessage(FlagMessage(false))
        } ?: KLog.i("LocalMusicSelectFragment", "playMusicItem get music null by id:%d", musicId)
    }

    override fun onUploadClick(music: MusicStoreInfoData) {
        // The upload starts only when canPerformAction() allows it.
        if (!canPerformAction()) return
        uploadMusic(music)
    }

    /**
     * 上传音乐
     */
    @SuppressLint("CheckResult")
    private fun uploadMusic(music: MusicStoreInfoData) {
        showLoadingDialog()
        val attachment = listOf(File(music.musicPath))
        val uploader = OssFileUploader(attachment)

        // bindUntilEvent ends the stream when the fragment is destroyed, and the dialog's cancel
        // button can end it earlier through disposables.
        uploader.observeProgress()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(it: Disposable) {
                    if (disposables.isDisposed) {
                        disposables = io.reactivex.disposables.CompositeDisposable()
                    }
                    disposables.add(it)
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<UploadResult> {
                override fun accept(result: UploadResult) {
                    if (result.isFinished) {
                        // 文件上传完成
                        loadingDialog?.setProgress(90)
                        // Only one file was submitted, so only the first upload info's URL is
                        // used.
                        val info = result.infos.first().uploadedUrl
                        uploadMusicInfo(music, info)
                        KLog.i("LocalMusicSelectFragment", "uploadMusic finished")
                    } else if (result.progress >= 0) {
                        // Intermediate progress p is shown as 0.9·p truncated, e.g. 50 becomes 45;
                        // negative progress values are ignored.
                        loadingDialog?.setProgress((0.9 * result.progress).toInt())
                    }
                    if (RuntimeInfo.sIsDebuggable) {
                        KLog.d("LocalMusicSelectFragment", "uploadMusicFile progress:%d", result.progress)
                    }
                }
            }, object : Consumer<Throwable> {
                // Any failure in the file stage dismisses the dialog and shows the failure toast,
                // and the metadata stage is never started.
                override fun accept(throwable: Throwable) {
                    KLog.e("LocalMusicSelectFragment", "uploadMusic ", throwable)
                    dismissLoadingDialog()
                    c.k.b.util.ToastUtil.showToastResId(R.string.upload_music_failed)
                    onUploadResult(false)
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun uploadMusicInfo(music: MusicStoreInfoData, url: String?) {
        // A null URL is sent as an empty string; the duration is widened to Long.
        val fileMeta = MusicFileMeta(
            music.musicPath,
            url ?: "",
            music.musicDuration.toLong(),
            "",
            music.name,
            "",
            LoginUtils.getUid(),
            AboutApp.getHdid()
        )

        AttachmentUploader.uploadAttachment(fileMeta)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(disposable: Disposable) {
                    if (disposables.isDisposed) {
                        disposables = io.reactivex.disposables.CompositeDisposable()
                    }
                    disposables.add(disposable)
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The boolean emitted by uploadAttachment decides success; on true the record is
                // stored locally before the screen is closed.
                if (it) {
                    loadingDialog?.setProgress(100)
                    app.axis.AxisServices.getService(IUploadedMusicService::class.java)?.insert(fileMeta, music.imgUrl)
                    activity?.onBackPressed()
                    c.k.b.util.ToastUtil.showToastResId(R.string.upload_music_success)
                    onUploadResult(true)
                } else {
                    c.k.b.util.ToastUtil.showToastResId(R.string.upload_music_failed)
                    onUploadResult(false)
                }
                // Reached after either branch, so a false result still closes the dialog.
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
                c.k.b.util.ToastUtil.showToastResId(R.string.upload_music_failed)
                KLog.e("LocalMusicSelectFragment", "uploadMusicInfo ", it)
                onUploadResult(false)
            })
    }

    private fun onUploadResult(result: Boolean) {
    }

    private fun showLoadingDialog() {
        // The dialog is created once and reused. Its cancel button disposes every upload
        // subscription in the shared container, and the next upload replaces the disposed
        // container.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(activity)
            loadingDialog!!.setCancelListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    disposables.dispose()
                    dismissLoadingDialog()
                }
            })
        }
        loadingDialog!!.apply {
            setMessage(R.string.str_app_try_loading)
            // Progress is reset on each show so a reused dialog does not start from the previous
            // upload's value.
            setProgress(0)
            show()
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Receives the FlagMessage posted by onTogglePlay; it only logs the message.
     */
    fun refreshMusicInfoState(args: FlagMessage) {
        KLog.d("LocalMusicSelectFragment", "refreshMusicInfoState args:%s", args)
    }
}
