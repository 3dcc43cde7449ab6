/*
 * Shared BasePrefs over the private "CommonPref" preferences file. getInstance returns the
 * instance held by a SingletonFactory, whose create opens that file from the app context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

import app.base.common.SingletonFactory;

public class CommonPrefs extends BasePrefs {

    private static SingletonFactory<CommonPrefs> factory = new SingletonFactory<CommonPrefs>() {

        @Override
        public CommonPrefs create() {
            return new CommonPrefs(
                    BasicConfig.getInstance().getAppContext().getSharedPreferences("CommonPref", Context.MODE_PRIVATE)
            );
        }
    };

    /**
     * Private, so instances come only through the factory.
     */
    private CommonPrefs(SharedPreferences preferences) {
        super(preferences);
    }

    public static CommonPrefs getInstance() {
        return factory.get();
    }

}
