/*
 * Reads build facts: a channel name from ChannelReader and an integer from the application's
 * manifest meta-data. Both methods log and swallow exceptions, returning "official" or 0 instead.
 */
package app.support.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.pack.app.channel.ChannelReader
import tv.athena.util.RuntimeInfo

object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context?): String {
        var channel: String? = null

        try {
            // Debuggable builds skip the reader, so they always get the fallback channel.
            if (context != null && !RuntimeInfo.sIsDebuggable) {
                channel = ChannelReader.getChannel(context)
            }
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

        return channel ?: "official"
    }

    @JvmStatic
    fun getSvnBuildVersion(context: Context?): Int {
        try {
            if (context != null) {
                // 获取ApplicationInfo对象
                val appInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                // 获取metaData中的svnBuildVersion
                val bundle = appInfo.metaData

                // A missing key yields 0; a null metaData throws here and is caught below, which
                // also gives 0.
                return bundle.getInt("SvnBuildVersion")
            }
            return 0
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

        return 0
    }
}
