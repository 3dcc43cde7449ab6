/*
 * Builds the local music directory path once, at class load, under ShenquPaths.shenquDir.
 */
package app.music.store;

import app.media.ShenquPaths;

import java.io.File;

public class MusicPaths {
    public static final String LOCAL_MUSIC_DIR;

    static {
        LOCAL_MUSIC_DIR = ShenquPaths.shenquDir + File.separator + "fd" + File.separator + "LocalMusicPaths";
    }

}
