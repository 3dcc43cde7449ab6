// Stand-in for the media SDK player's frame description (com.zalsaza.svplayer.FrameInfo) that a player GL manager
// renders; no player here hands out frames.
package com.zalsaza.svplayer;

public class FrameInfo {
}
