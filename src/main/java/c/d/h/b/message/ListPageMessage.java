/*
 * Sly message for one page of music items, with a position, a paging cursor and a flag for further
 * pages.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreInfoData;

import java.util.List;

import tv.athena.core.sly.SlyMessage;

public final class ListPageMessage implements SlyMessage {
    public final List<MusicStoreInfoData> items;
    public final int position;

    /**
     * The cursor is the only non-final field, so receivers can change it after the message is
     * posted. hasMore has no getter and is read as a field.
     */
    public long cursor;
    public final boolean hasMore;

    public ListPageMessage(
            List<MusicStoreInfoData> items,
            int position,
            long cursor,
            boolean hasMore) {
        this.items = items;
        this.position = position;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    public List<MusicStoreInfoData> getItems() {
        return items;
    }

    public long getCursor() {
        return cursor;
    }

    public int getPosition() {
        return position;
    }
}
