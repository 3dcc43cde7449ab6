/*
 * Single-method callback that getMusicClipCompoent passes on to the clip dialog when it is
 * non-null.
 */
package com.bi.musicstore.music.api;

public interface DialogDismissListener {
    public void onDisMiss();
}
