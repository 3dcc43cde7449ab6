/*
 * Loads favorite music in cursor-based pages of 20 through MusicDataRepositoryImpl, using the web
 * token from LoginUtils, and publishes each page through musicListState while musicList
 * accumulates the items. collectMusic sends a collect or uncollect request; on success it updates
 * the local list through removeMusic, posts a MusicCollectEvent on Sly and shows a toast. Events
 * from Sly arrive in onMusicCollectionEvent and take the same removeMusic path. Requests run on
 * the io scheduler and report on the main thread. Their disposables, together with the Sly
 * subscription from init, are released in onCleared.
 */
package com.bi.musicstore.music.ui

import android.annotation.SuppressLint
import app.login.LoginUtils
import app.music.list.CollectMusicPage
import app.music.list.MusicCollectEvent
import app.prompt.ToastUtil
import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bi.musicstore.R
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.athena.klog.api.KLog

/**
 * Holds the paged favorite-music list and reacts to collect changes posted on Sly by other
 * instances.
 */
class MusicCollectionViewModel : ViewModel() {
    companion object {
        private const val TAG = "MusicCollectionViewModel"
        private const val FAVOR_MUSIC_LIST_SIZE = 20
    }

    /**
     * Holds the subscriptions of both page and collect requests so onCleared can cancel any still
     * running.
     */
    private val disposables = CompositeDisposable()

    /** 音乐列表数据状态更新通知 */
    val musicListState = MutableLiveData<CollectMusicPage>()

    /**
     * Items from every page loaded so far; cleared only when a response arrives for a request that
     * started with a null cursor.
     */
    private var musicList: MutableList<MusicStoreInfoData> = mutableListOf()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Null means the next request starts from the beginning (sent as 0) and its response counts as
     * the first page.
     */
    private var cursor: Long? = null
    /**
     * Set false when a first-page response arrives and true after a collect; refreshList(false)
     * refetches only while it is true.
     */
    private var hasMore = true
    fun canLoadMore() = hasMore && LoginUtils.isLogin()

    /** 收藏音乐后的通知，值为 true */
    val favorResultLiveData = MutableLiveData<Boolean>()

    /** 刷新取消收藏的id */
    val removedMusicIdLiveData = MutableLiveData<Long>()

    /**
     * Set before a page request and cleared in doFinally, so only one page request runs at a time;
     * overlapping calls are dropped, not queued.
     */
    private var requesting = false

    /**
     * Captured once at construction; events whose context equals it are ignored by
     * onMusicCollectionEvent.
     */
    private val selfTag = toString()

    init {
        Sly.subscribe(this)
    }

    @SuppressLint("CheckResult")
    fun requestFavoriteList() {
        if (requesting) {
            KLog.i(TAG, "getFavoriteListRemote is requesting")
            return
        }
        requesting = true
        MusicDataRepositoryImpl.getInstance().requestMusicListPage(
            cursor ?: 0,
            LoginUtils.getWebToken(),
            FAVOR_MUSIC_LIST_SIZE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Registering here lets onCleared cancel a page request that is still in flight.
                disposables.add(it)
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the guard is released in
                // each case.
                requesting = false
                KLog.i(TAG, "getFavoriteListRemote end")
            }
            .subscribe({
                if (cursor == null) {    // 如果cursor为null,说明原先的数据无效，直接丢弃
                    musicList.clear()
                    hasMore = false
                }
                musicList.addAll(it.musicList)
                // The first flag reads cursor before it is advanced below, so it is false for the
                // first page and true afterwards; the list carries only this page's items.
                // Example: cursor null gives (false, !isEnd, page), then cursor becomes nextCursor
                // and the next call gives (true, ...).
                musicListState.value = CollectMusicPage(
                    cursor != null,
                    !it.isEnd,
                    it.musicList
                )
                cursor = it.nextCursor
                KLog.i(TAG, "getFavoriteList size:%s", it.musicInfoViews)
            }, {
                // An error leaves cursor and musicList unchanged, so the next call asks for the
                // same page again.
                errorLiveData.value = it
                KLog.e(TAG, "getFavoriteList", it)
            })
    }

    /**
     * Continues from the current cursor; only refreshList(true) restarts from the first page.
     */
    fun reloadFavoriteList() {
        requestFavoriteList()
    }

    @Subscribe
    fun onMusicCollectionEvent(event: MusicCollectEvent) {
        KLog.i(TAG, "onMusicCollectionEvent ")
        if (event.context == selfTag) {
            return
        }
        removeMusic(event.musicId, event.isCollect)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        Sly.unSubscribe(this)
    }

    /**
     * Drops the first item with a matching id whatever isCollect is, then reports the change
     * through favorResultLiveData (always true here) or removedMusicIdLiveData.
     */
    private fun removeMusic(musicId: Long, isCollect: Boolean) {
        if (musicList.isNotEmpty()) {
            val index = musicList.indexOfFirst { musicId == it.id }
            if (index != -1) {
                musicList.removeAt(index)
            }
        }
        if (isCollect) {  // 收藏 需要拉去列表
            hasMore = true
            favorResultLiveData.value = hasMore
        } else {  // 需要删除列表里 取消收藏的id
            removedMusicIdLiveData.value = musicId
        }
    }

    @SuppressLint("CheckResult")
    fun collectMusic(musicId: Long, isCollect: Boolean) {
        KLog.i(TAG, "collect musicId:%d isCollect:%b", musicId, isCollect)
        // Sends 1 to collect and 0 to uncollect. Only on success are the local list updated and
        // the event posted; a failure just shows the failure toast.
        MusicDataRepositoryImpl.getInstance()
            .requestCollect(musicId, if (isCollect) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({ result ->
                removeMusic(musicId, isCollect)
                Sly.postMessage(MusicCollectEvent(musicId, isCollect))
                KLog.i(TAG, "collect music action:%b id:%d", result.action, result.musicId)
                showCollectToast(isCollect, true)
            }, {
                KLog.e(TAG, "collect ", it)
                showCollectToast(isCollect, false)
            })
    }

    /**
     * Chooses one of four string resources from the action and its outcome.
     */
    fun showCollectToast(isCollect: Boolean, success: Boolean) {
        if (isCollect) {
            ToastUtil.showResource(if (success) R.string.favor_music_success else R.string.favor_music_failed)
        } else {
            ToastUtil.showResource(if (success) R.string.unfavor_music_success else R.string.unfavor_music_failed)
        }
    }

    /**
     * With reset, musicList is cleared only when the new first page arrives. Without reset, a copy
     * of the cached list is emitted as a later page with no more pages, and a refetch from the
     * start follows only while hasMore is true.
     */
    fun refreshList(reset: Boolean) {
        if (reset) {
            cursor = null
            requestFavoriteList()
        } else {
            musicListState.value = CollectMusicPage(
                true,
                false,
                musicList.toList()
            )
            if (hasMore) {
                cursor = null
                requestFavoriteList()
            }
        }
    }
}
