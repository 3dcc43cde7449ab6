// Stand-in for the athena feedback SDK's receiver of log-flush events
// (tv.athena.feedback.hide.logflush.FeedbackEventBroadcastreceiver): the action names it listens to
// (h.f/e/d) and a receiver that records the last event it got.
package tv.athena.feedback.hide.logflush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FeedbackEventBroadcastreceiver extends BroadcastReceiver {
    public static final Actions h = new Actions();

    public static volatile String lastAction;

    public static final class Actions {
        public String f() { return "tv.athena.feedback.action.FLUSH_LOG"; }

        public String e() { return "tv.athena.feedback.action.FLUSH_LOG_DONE"; }

        public String d() { return "tv.athena.feedback.action.UPLOAD_DONE"; }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastAction = intent.getAction();
        Log.i("FeedbackEvent", "received " + lastAction);
    }
}
