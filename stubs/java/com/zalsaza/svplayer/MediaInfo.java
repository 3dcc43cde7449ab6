// Stand-in for the media SDK player's decoded-picture description (com.zalsaza.svplayer.MediaInfo): picture size
// and the size of its pixel planes.
package com.zalsaza.svplayer;

public class MediaInfo {
    public int width;
    public int height;
    public int planeWidth;
    public int planeHeight;
}
