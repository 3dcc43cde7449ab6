/*
 * Sly message carrying one selected MusicStoreInfoData, stored as a final field and also returned
 * by a getter.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreInfoData;

import tv.athena.core.sly.SlyMessage;

public final class SelectedInfoMessage implements SlyMessage {
    public final MusicStoreInfoData selected;


    public SelectedInfoMessage(MusicStoreInfoData selected) {
        this.selected = selected;
    }

    public MusicStoreInfoData getSelected() {
        return selected;
    }


}
