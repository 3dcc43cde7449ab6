// Stand-in for the media SDK player's GL manager (com.zalsaza.svplayer.surface.PlayerGLManager): only its surface
// wrapper type, which IPlayerGLManager hands out; no player here renders.
package com.zalsaza.svplayer.surface;

public class PlayerGLManager {
    public static class SurfaceWrapper {
    }
}
