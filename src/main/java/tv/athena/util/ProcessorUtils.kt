/*
 * Resolves the current process name. It prefers RuntimeInfo's stored value, then reads the /proc
 * cmdline file for this pid, and finally searches ActivityManager's running-process list.
 */
package tv.athena.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import com.yy.mobile.util.FP

/**
 * @Description 进程相关工具类
 */
object ProcessorUtils  {

    /**
     * 进程名首先判断runtimeinfo，如果为初始值再进入readProcessName流程
     * readProcessName流程使用文件读取+系统api
     */
    fun getProcessName(): String? {
        // The system is read only when RuntimeInfo holds no name, and the value read is not stored
        // back, so each such call reads again.
        return if (FP.empty(RuntimeInfo.processName)) {
            readProcessName()
        } else {
            RuntimeInfo.processName
        }
    }

    fun readProcessName(): String? {
        return try {
            val file = File("/proc/" + Process.myPid() + "/" + "cmdline")
            val reader = BufferedReader(FileReader(file))
            try {
                // cmdline arguments are NUL-separated, and trim drops every character up to space,
                // including NUL padding. An empty file makes readLine return null; the resulting
                // exception falls through to the ActivityManager lookup.
                reader.readLine().trim { it <= ' ' }
            } finally {
                reader.close()
            }
        } catch (e: Exception) {
            (RuntimeInfo.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses?.firstOrNull {
                    // The fallback yields null when the service is missing or no entry matches
                    // this pid.
                    it.pid == Process.myPid()
                }?.processName
        }
    }
}
