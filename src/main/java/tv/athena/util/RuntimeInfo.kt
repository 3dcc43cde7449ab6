/*
 * Holds app-wide facts that init fills from a Context: the application context, the package name,
 * a process name, the debuggable flag and the version name. The getters return sAppContext.
 */
package tv.athena.util

import android.content.Context

/**
 * Facts about the running app, filled once by the Application before any screen opens.
 */
object RuntimeInfo {
    /**
     * lateinit means getContext or getAppContext called before init throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var sAppContext: Context

    /** The app id (package name). */
    @JvmField
    var sPackageName: String = ""

    @JvmField
    var processName: String = ""

    @JvmField
    var sIsDebuggable: Boolean = false

    @JvmField
    var sVersionName: String? = null

    @JvmStatic
    fun getContext(): Context = sAppContext

    @JvmStatic
    fun getAppContext(): Context = sAppContext

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept rather than the context passed in; the passed context is
        // used only if it has no application context.
        sAppContext = context.applicationContext ?: context
        sPackageName = context.packageName
        // The process name is set to the package name, not read from the system.
        processName = sPackageName
        // This is true when the manifest's debuggable bit is set in the application flags.
        sIsDebuggable = (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The version name stays null if the package lookup fails.
        sVersionName = try {
            context.packageManager.getPackageInfo(sPackageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
