/*
 * BasePrefs over the private "MyLocation" preferences file. Its SingletonFactory creates the
 * instance from the app context, and the private constructor keeps other classes from building
 * one.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

import app.base.common.SingletonFactory;

public class MyLocationPrefs extends BasePrefs{
    private static SingletonFactory<MyLocationPrefs> factory = new SingletonFactory<MyLocationPrefs>() {
        @Override
        public MyLocationPrefs create() {
            return new MyLocationPrefs(
                    BasicConfig.getInstance().getAppContext().getSharedPreferences("MyLocation", Context.MODE_PRIVATE)
            );
        }

    };

    private MyLocationPrefs(SharedPreferences preferences) {
        super(preferences);
    }

}
