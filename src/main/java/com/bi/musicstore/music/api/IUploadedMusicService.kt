package com.bi.musicstore.music.api

import androidx.annotation.Keep

@Keep
interface IUploadedMusicService {

    /**
     * 获取本地音乐列表
     */
    fun getAllMusicList(): List<MusicStoreInfoData>

    /**
     * 本地插入新的音乐数据
     *
     * @param fileMeta 作品信息
     * @param from 上传来源
     */
    fun insert(fileMeta: MusicFileMeta, from: String)

}
