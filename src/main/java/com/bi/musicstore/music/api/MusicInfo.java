/*
 * Plain data holder for one music item, with public fields and no validation. MusicListData builds
 * instances through generateMusicInfo on MusicStoreInfoData.
 */
package com.bi.musicstore.music.api;

import androidx.annotation.Keep;

@Keep
public class MusicInfo {
    public int id;
    public String name;
    public String singer;
    public String musicUrl;
    public String musicMd5;
    public int musicSize;
    public String imgUrl;
    public long musicDuration;

    public String beatConfigUrl;
    public String beatConfigMd5;
    public String lyricUrl;

    /**
     * isUserMusic, isCollected and isLocalMusic are int flags; only isLocalMusic has a helper, and
     * it treats exactly 1 as true and every other value as false.
     */
    public int isUserMusic;
    public long authorUid;
    public int isCollected;
    public int isLocalMusic;


    public int state;
    public boolean selected;
    public int musicStartTime;
    public String musicPath;
    public String beatConfigPath;
    public int position;


    public boolean isLocalMusic() {
        return isLocalMusic == 1;
    }

    @Override
    public String toString() {
        // Lists every field except position.
        return "MusicInfo {" +
                " id = " + id +
                " name = " + name +
                " singer = " + singer +
                " musicUrl = " + musicUrl +
                " musicSize = " + musicSize +
                " musicMd5 = " + musicMd5 +
                " imgUrl = " + imgUrl +
                " musicDuration = " + musicDuration +
                " beatConfigUrl = " + beatConfigUrl +
                " beatConfigMd5 = " + beatConfigMd5 +
                " lyricUrl = " + lyricUrl +
                " isUserMusic = " + isUserMusic +
                " authorUid = " + authorUid +
                " isCollected = " + isCollected +
                " isLocalMusic = " + isLocalMusic +
                " state = " + state +
                " selected = " + selected +
                " musicStartTime = " + musicStartTime +
                " musicPath = " + musicPath +
                " beatConfigPath = " + beatConfigPath +
                " }";
    }
}
