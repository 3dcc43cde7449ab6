// Stand-in for the media SDK's player video filter (VideoFilter): keeps the background music the
// player would mix in (path, video and music volume, start time); no audio is played here.
package app.media.video;

import android.content.Context;

public class VideoFilter {
    public String musicPath;
    public float videoRate;
    public float musicRate;
    public int musicStartTime;

    public VideoFilter(Context context) {
    }

    public void setMusicVolume(float musicRate) {
        this.musicRate = musicRate;
    }

    public void setVideoVolume(float videoRate) {
        this.videoRate = videoRate;
    }

    public void setMusic(String path, float videoRate, float musicRate, int startTime) {
        this.musicPath = path;
        this.videoRate = videoRate;
        this.musicRate = musicRate;
        this.musicStartTime = startTime;
    }
}
