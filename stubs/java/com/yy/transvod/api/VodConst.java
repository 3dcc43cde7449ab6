// Stand-in for the transvod player SDK's constants (com.yy.transvod.api.VodConst): the names of the player
// states 0-5 for logs (0 play asked for, 2 playing, 5 stopped).
package com.yy.transvod.api;

public class VodConst {
    public static final String[] PLAYER_STATE_TXT = {"PLAY_REQUESTED", "PREPARED", "PLAYING", "PAUSED", "ENDED", "STOPPED"};
}
