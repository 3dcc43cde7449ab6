/*
 * Holds one shared MessageHolder and a Handler.Callback that publishes each incoming message to
 * the holder's observers before handing it to a wrapped Handler; a static block prepares an
 * ActivityThread handle through the Hack helper.
 */
package app.util.hook;

import android.os.Handler;
import android.os.Message;

import com.bi.utils.Hack;
import com.yy.mobile.util.log.MLog;

public class HandlerHacker {

    public static MessageHolder holder = new MessageHolder();

    public static MessageHolder getHolder() {
        return holder;
    }

    public static Hack.HackedClass<Object> activityThreadHack;

    static {
        // Failures are only logged; if Hack.into throws, activityThreadHack stays null.
        try {
            activityThreadHack = Hack.into("android.app.ActivityThread");
            activityThreadHack.staticMethod("currentActivityThread");
        } catch (Hack.HackException e) {
            MLog.error("HandlerHacker", e);
        }
    }


    public static class HackCallback implements Handler.Callback {

        /**
         * Must be set before the first message arrives.
         */
        public Handler originalHandler;

        @Override
        public boolean handleMessage(Message message) {
            HandlerHacker.getHolder().setMessage(message);
            originalHandler.handleMessage(message);
            // Returning true tells the owning Handler the message is handled, so its own
            // handleMessage is not also called.
            return true;
        }
    }

}
