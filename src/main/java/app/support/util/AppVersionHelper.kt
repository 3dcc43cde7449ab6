/*
 * A singleton object whose lookups all start from getLocalVersion. getVersion takes its
 * versionName, using an empty string when that is null, and getVersionInfo wraps that string.
 */
package app.support.util

import android.content.Context
import android.content.pm.PackageInfo

/**
 * The installed app's version, read from the package manager.
 */
object AppVersionHelper {

    val instance: AppVersionHelper
        get() = this

    class VersionInfo(private val versionName: String) {
        fun getVersionName(): String = versionName

        /** The version name less a trailing "-SNAPSHOT". */
        fun getVersionNameWithoutSnapshot(): String = versionName.removeSuffix("-SNAPSHOT")

        override fun toString(): String = versionName
    }

    fun getLocalVersion(context: Context): PackageInfo {
        // Flag 0 asks for no extra package data. getPackageInfo throws NameNotFoundException for
        // an unknown package, and this method does not catch it.
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    @JvmStatic
    fun getVersion(context: Context): String {
        return getLocalVersion(context).versionName ?: ""
    }

    @JvmStatic
    fun getVersionInfo(context: Context): VersionInfo {
        return VersionInfo(getVersion(context))
    }
}
