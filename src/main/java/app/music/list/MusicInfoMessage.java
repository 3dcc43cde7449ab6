/*
 * Sly message whose constructor keeps nothing, so only its type is carried.
 */
package app.music.list;

import com.bi.musicstore.music.api.MusicStoreInfoData;

import tv.athena.core.sly.SlyMessage;

public class MusicInfoMessage implements SlyMessage {
    public MusicInfoMessage(MusicStoreInfoData selected) {

    }
}
