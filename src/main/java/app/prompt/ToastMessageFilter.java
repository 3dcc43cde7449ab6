/*
 * A static initializer creates, once per class initialization, a HandlerMessageTask. Its onMessage
 * passes messages whose what is 103, 104, 115, 116 or 137 to filterMessage, which hands them on to
 * onFilteredMessage.
 */
package app.prompt;

import android.os.Message;

import app.util.hook.HandlerMessageTask;

public class ToastMessageFilter {

    static {
        new HandlerMessageTask() {
            @Override
            public void onMessage(Message msg) {
                // The listed cases fall through to one shared call; any other what value is
                // ignored.
                switch (msg.what) {
                    case 103:
                    case 104:
                    case 115:
                    case 116:
                    case 137:
                        filterMessage(msg);
                }
            }
        };
    }

    public static void filterMessage(Message msg) {
        onFilteredMessage(msg);
    }

    public static void onFilteredMessage(Message msg) {

    }

}
