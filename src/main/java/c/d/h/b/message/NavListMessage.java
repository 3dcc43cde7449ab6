/*
 * Sly message carrying a list of MusicStoreNavInfo. The list is stored as given and returned by
 * the getter.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreNavInfo;

import java.util.List;

import tv.athena.core.sly.SlyMessage;

public final class NavListMessage implements SlyMessage {
    public final List<MusicStoreNavInfo> navList;

    public NavListMessage(List<MusicStoreNavInfo> data) {
        this.navList = data;
    }

    public List<MusicStoreNavInfo> getNavList() {
        return navList;
    }
}
