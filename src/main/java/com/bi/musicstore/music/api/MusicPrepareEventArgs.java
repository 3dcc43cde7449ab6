/*
 * SlyMessage event carrying one preparation state code. The constants define codes 1 to 4 for
 * normal, preparing, prepared and error, and the constructor stores the value without checking it
 * is one of them.
 */
package com.bi.musicstore.music.api;

import tv.athena.core.sly.SlyMessage;

/**
 * 描述：音乐是否准备好事件
 * <p>
 */
public class MusicPrepareEventArgs implements SlyMessage {

    public static final int PREPARE_STATE_NORMAL = 1;
    public static final int PREPARE_STATE_PREPARING = 2;
    public static final int PREPARE_STATE_PREPARED = 3;
    public static final int PREPARE_STATE_ERROR = 4;

    public final int mPrepareState;

    public MusicPrepareEventArgs(int prepareState) {
        mPrepareState = prepareState;
    }
}
