/*
 * Serializable post-capture effect state: clip durations, video paths, first frames, selected
 * effect indices, a state code and shadow photo paths.
 */
package com.bi.baseapi.media

import java.io.Serializable

/**
 *@desc 拍后效果

 */
class EffectRecordData : Serializable{
    var durationList: FloatArray? = null
    var videoList : ArrayList<String>? = null
    //视频第一帧
    var firstFrameList: ArrayList<String>? = null
    //选中哪个爆照效果，-1代表没有
    var index : Int = 0
    // 选中哪个替身效果，-1代表没有
    var replaceIndex : Int = -1
    //操作状态
    var state :Int = 0
    // 替身照片唯一地址
    var shadowList: ArrayList<String>? = null

    companion object{
        /**
         * Means no selection; replaceIndex starts at this value, while index starts at 0.
         */
        const val IDLE_INDEX = -1
    }
}
