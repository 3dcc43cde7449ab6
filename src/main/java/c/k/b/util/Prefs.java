/*
 * A static wrapper over one SharedPreferences file, shared by the whole process through the prefs
 * and application fields that init sets. Every accessor calls ensureInit first. If init has not
 * run, ensureInit initializes from RuntimeContext's context with the name "bi_preference". Keys
 * are either plain strings or string resource ids resolved through application.getString. Writes
 * use commit.
 */
package c.k.b.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.dralavo.commonutil.system.RuntimeContext;

/**
 * <p/>
 * 保存一些键值对应的配置信息
 */
public class Prefs {

    /**
     * Null until init runs. Calling init again replaces both fields.
     */
    public static SharedPreferences prefs;
    public static Application application;

    public static void init(Application app) {
        init(app, "bi_preference");
    }

    /**
     * init。
     * SharedPreferences support MODE_MULTI_PROCESS
     * @param app  app
     * @param prefName prefName
     */
    public static void init(Application app, String prefName) {
        application = app;
        // MODE_MULTI_PROCESS is combined with MODE_PRIVATE, as the comment above says.
        prefs = app.getSharedPreferences(prefName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static void ensureInit() {
        if (prefs == null) {
            // The context must be an Application; otherwise the cast throws ClassCastException.
            init((Application) RuntimeContext.getContext());
        }
    }

    @Deprecated
    public static void putBooleanByKey(String key, boolean value) {
        ensureInit();
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here and in the other put methods.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void putStringResAlt(int keyResId, String value) {
        ensureInit();
        // application is set together with prefs by init, so after ensureInit it is available to
        // resolve the key id.
        prefs.edit().putString(application.getString(keyResId), value).commit();
    }

    public static void putStringRes(@StringRes int keyResId, String value) {
        ensureInit();
        prefs.edit().putString(application.getString(keyResId), value).commit();
    }

    public static void putBooleanResCommit(int keyResId, boolean value) {
        ensureInit();
        prefs.edit().putBoolean(application.getString(keyResId), value).commit();
    }

    public static void putBooleanRes(@StringRes int keyResId, boolean value) {
        ensureInit();
        prefs.edit().putBoolean(application.getString(keyResId), value).commit();
    }

    public static boolean getBooleanByKey(String key, boolean defValue) {
        ensureInit();
        return prefs.getBoolean(key, defValue);
    }

    public static String getStringRes(@StringRes int keyResId, String defValue) {
        ensureInit();
        return prefs.getString(application.getString(keyResId), defValue);
    }

    public static boolean getBooleanRes(@StringRes int keyResId, boolean defValue) {
        ensureInit();
        return prefs.getBoolean(application.getString(keyResId), defValue);
    }
}
