/*
 * Sly message carrying one MusicStoreNavInfo, stored as a final field and also returned by a
 * getter.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.MusicStoreNavInfo;

import tv.athena.core.sly.SlyMessage;

public final class NavInfoMessage implements SlyMessage {
    public final MusicStoreNavInfo navInfo;

    public NavInfoMessage(MusicStoreNavInfo navInfo) {
        this.navInfo = navInfo;
    }

    public MusicStoreNavInfo getNavInfo() {
        return navInfo;
    }
}
