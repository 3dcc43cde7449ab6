/*
 * Sly message carrying one MusicStoreInfoData reference, exposed both as a final field and through
 * a getter.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreInfoData;

import tv.athena.core.sly.SlyMessage;

public final class InfoDataMessage implements SlyMessage {

    public final MusicStoreInfoData data;

    public InfoDataMessage(MusicStoreInfoData data) {
        this.data = data;
    }

    public MusicStoreInfoData getData() {
        return data;
    }
}
