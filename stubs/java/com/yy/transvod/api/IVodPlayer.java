// Stand-in for the transvod player SDK's player interface (com.yy.transvod.api.IVodPlayer): only its callback,
// which receives the player's events as messages.
package com.yy.transvod.api;

import android.os.Message;

public interface IVodPlayer {
    interface Callback {
        void handleMessage(Message msg);
    }
}
