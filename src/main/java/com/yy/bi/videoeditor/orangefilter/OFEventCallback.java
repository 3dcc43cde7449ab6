package com.yy.bi.videoeditor.orangefilter;

/**
 * Kinds of event an effect sends back to the editor while it plays.
 */
public class OFEventCallback {
    /** The effect's game reports its user data (JSON). */
    public static final int OFEventCallBack_OF_GAME_DATA = 1;
}
