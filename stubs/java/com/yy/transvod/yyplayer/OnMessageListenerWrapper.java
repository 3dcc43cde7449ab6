// Stand-in for the transvod SDK's OnMessageListenerWrapper (com.yy.transvod.yyplayer): receives player messages.
package com.yy.transvod.yyplayer;

public interface OnMessageListenerWrapper {
    void handleMsg(MsgParamsEventArgs msgParams);
}
