package com.bi.musicstore.music.api;

/**
 * 音乐选择动作回调。
 */
public interface OnMusicActionListener {
    /**
     * 用户完成音乐选择后，进行回调。
     * @param musicInfo 当前用户选择的音乐
     * @param startTime 音乐开始时间
     * @param duration 音乐时长
     * @param musicType 音乐类型
     */
    void onMusicActionDone(MusicStoreInfoData musicInfo, int startTime, int duration,int musicType);

    /**
     * 关闭音乐库页面时回调该接口。
     * @param musicInfo 当前音乐
     * @param closeType 关闭类型
     */
    void onMusicActionClose(MusicStoreInfoData musicInfo,int closeType);
}
