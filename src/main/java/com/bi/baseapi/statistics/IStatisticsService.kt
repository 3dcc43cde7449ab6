package com.bi.baseapi.statistics

import androidx.annotation.Keep

/**
 * 数据统计接口
 */
@Keep
interface IStatisticsService {
    /**
     * 上报与music相关的事件
     * @param musicId music id
     * @param time 被使用的时间
     */
    fun collectMusicInfo(musicId: String, time: Long)

    /**
     * 上报用户music信息
     * @param uid 用户uid
     */
    fun reportUserMusic(uid: Long)
}
