/*
 * Sly message pairing an id with a play state; UploadPermissionCallback posts one with id 0 and
 * NORMAL when it stops playback.
 */
package c.d.h.b.message;

import com.bi.musicstore.music.api.IMusicStoreClient;

import tv.athena.core.sly.SlyMessage;

public final class PlayStateMessage implements SlyMessage {
    public final long id;
    public final IMusicStoreClient.PlayState state;

    public PlayStateMessage(long id, IMusicStoreClient.PlayState state) {
        this.id = id;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public IMusicStoreClient.PlayState getState() {
        return state;
    }
}
