package com.dralavo.yyvodplayer;

import androidx.annotation.Nullable;

/**
 * 播放器控制回调接口
 *
 */
public interface PlayerCallback {

    /**
     * 第一帧展示
     *
     * @param cost     起播第一帧耗时
     * @param netWork  第一帧展示时网络时间戳
     */
    void onFirstFrameShow(long cost, long netWork);

    /**
     * 进度更新
     *
     * @param currentTime       当前进度
     * @param totalTime         总进度
     * @param percent           播放进度百分比
     */
    void onProgressUpdate(int currentTime, int totalTime, int percent);

    /**
     * 可以准备视频资源
     */
    void onReachPrepareInternal();

    /**
     * 视频加载完成
     */
    void onVideoLoadFinished();

    /**
     * 视频加载启动
     */
    void onVideoLoadStart();

    /**
     * 视频宽、高
     *
     * @param width                 视频宽度
     * @param height                视频高度
     */
    void onVideoWidthHeight(long width, long height);

    /**
     * 播放时长
     *
     * @param duration              播放时长
     */
    void onDuration(long duration);

    /**
     * 网络数据缓冲
     */
    void onBufferStart();

    /**
     * 网络数据缓冲完成
     */
    void onBufferEnd();

    /**
     * 从头循环播放，可以用来处理循环播放统计等
     *
     * @param duration   播放时长
     * @param cost       耗时
     * @param network    网络时间戳
     */
    void onRepeatlyPlayVideo(long duration, long cost, long network);

    /**
     * 更改播放的视频地址时，和当前播放的一样
     */
    void onChangeToSameUrl();

    /**
     * 错误
     *
     * @param errorCode               错误码
     */
    void onError(int errorCode);

    /**
     * 错误重试
     *
     * @param url                       播放url
     */
    void onErrorRetry(@Nullable String url);

    /**
     * 视频暂停
     */
    void onVideoPause();

    /**
     * 视频播放启动
     */
    void onVideoPlayStart();

    /**
     * 视频缓冲上报处理
     *
     * @param cost              耗时
     * @param networkTime       网络时间戳
     */
    void handleBuffering(long cost, String networkTime);

    /**
     * 视频运行时数据
     *
     * @param dataToInts        视频信息
     */
    void onMetaInfoShow(String dataToInts);

    /**
     * 视频停止
     */
    void onVideoStop();

    /**
     * 视频恢复播放
     */
    void onVideoResume();
}
