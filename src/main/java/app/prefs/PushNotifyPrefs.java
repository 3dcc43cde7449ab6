/*
 * BasePrefs over the private "PushNotifyPref" preferences file. A SingletonFactory builds the
 * instance from the app context, and the private constructor keeps other classes from creating it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

import app.base.common.SingletonFactory;

/**
 * 推送通知的存储Prefs
 *
 */

public class PushNotifyPrefs extends BasePrefs {

    private static SingletonFactory<PushNotifyPrefs> factory = new SingletonFactory<PushNotifyPrefs>() {
        @Override
        public PushNotifyPrefs create() {
            return new PushNotifyPrefs(
                    BasicConfig.getInstance().getAppContext().getSharedPreferences("PushNotifyPref", Context.MODE_PRIVATE)
            );
        }

    };

    private PushNotifyPrefs(SharedPreferences preferences) {
        super(preferences);
    }
}
