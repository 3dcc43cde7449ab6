/*
 * Sly message carrying a list of MusicStoreInfoData. The list reference is stored as given, and
 * the getter returns that same list.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreInfoData;

import java.util.List;

import tv.athena.core.sly.SlyMessage;

public final class InfoListMessage implements SlyMessage {
    public final List<MusicStoreInfoData> data;

    public InfoListMessage(List<MusicStoreInfoData> data) {
        this.data = data;
    }

    public List<MusicStoreInfoData> getDataList() {
        return data;
    }

}
