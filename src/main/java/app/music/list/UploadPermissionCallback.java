/*
 * Permission callback for the music store screen that opens the upload screen once access is
 * granted. Before it starts UploadMusicActivity with the value 33 and the activity's record
 * duration, hasPermission stops playback and posts a NORMAL play state for id 0 and a false
 * FlagMessage.
 */
package app.music.list;

import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.PlayStateMessage;

import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.ui.MusicStoreActivity;
import com.bi.musicstore.music.ui.UploadMusicActivity;

import app.axis.AxisServices;

public class UploadPermissionCallback implements BaseActivity.PermissionCallback {

    public final MusicStoreActivity activity;

    public UploadPermissionCallback(MusicStoreActivity activity) {
        this.activity = activity;
    }

    /**
     * A denial is ignored here: nothing is posted and nothing is started.
     */
    @Override
    public void noPermission() {

    }

    @Override
    public void hasPermission() {
        AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(false);
        tv.athena.core.sly.Sly.postMessage(new PlayStateMessage(0, IMusicStoreClient.PlayState.NORMAL));
        tv.athena.core.sly.Sly.postMessage(new FlagMessage(false));
        UploadMusicActivity.Companion.start(activity, 33, activity.getRecordDuration());
    }
}
