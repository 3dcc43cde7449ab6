/*
 * Copies a video into a named subfolder of the app cache and asks the system media scanner to
 * index it so it shows in the gallery. The one method returns true only when the source path is
 * non-empty and exists, the cache folder exists, the copy and both scans raise no IOException, and
 * a DCIM directory is found. Every other path falls through to false. Scan errors after the DCIM
 * lookup are swallowed, and true is still returned.
 */
package app.material.result

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import c.k.b.util.FileUtil2
import com.dralavo.commonutil.util.AppCacheFileUtil
import java.io.File
import java.io.IOException

/**
 * 视频保存工具类
 */
internal object VideoSaver {

    /**
     * 将视频拷贝到缓存文件夹，并通知系统扫描
     *
     * @param activity Activity
     * @param videoPath String
     * @param saveFileDir String 保存时候的文件夹名称
     * @param saveFileName String 保存时候的文件名
     * @return Boolean 是否保存成功
     */
    fun copyAndScanVideo(activity: Activity, videoPath: String,
                         saveFileDir: String,
                         saveFileName: String): Boolean {
        // An empty path or a missing source file returns false before any storage is touched.
        if (videoPath.isNotEmpty()) {
            if (File(videoPath).exists()) {
                val savePathDir: File? = AppCacheFileUtil.getCacheDir(saveFileDir)
                // A null or missing cache folder returns false, because this method never creates
                // it.
                if (savePathDir != null && savePathDir.exists()) {
                    val saveFile = File(savePathDir, saveFileName)
                    try {
                        // The copy and both scans share one try, so an IOException from any of
                        // them returns false.
                        FileUtil2.copyFile(File(videoPath), saveFile)

                        // 让其在系统相册中显示
                        FileUtil2.scanMediaFile(activity, saveFile)
                        // 让其在系统相册中显示
                        FileUtil2.scanMediaFile(activity, savePathDir)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return false
                    }
                    //取DCIM目录，不可用时改用外部存储根目录下的DCIM
                    var mCameraFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    // If the public DCIM directory is null, absent or not a directory, the path is
                    // rebuilt as the external storage root plus DCIM.
                    if (mCameraFile == null || !mCameraFile.exists() || !mCameraFile.isDirectory) {
                        val sdTemp = Environment.getExternalStorageDirectory()
                        val rootPath = sdTemp.absolutePath + File.separator + Environment.DIRECTORY_DCIM
                        mCameraFile = File(rootPath)
                    }
                    // Only an existing DCIM directory leads to true. Otherwise the method returns
                    // false even though the copy already succeeded.
                    if (mCameraFile.exists() && mCameraFile.isDirectory) {
                        val mCameraVideoFile = File(mCameraFile, "Camera")
                        //通知系统扫描视频
                        try {
                            val uri = Uri.fromFile(saveFile)
                            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                            // The saved file is broadcast for scanning, but the direct scan
                            // targets the DCIM/Camera path, not the saved file.
                            MediaScannerConnection.scanFile(activity, arrayOf(mCameraVideoFile.getAbsolutePath()), null, null)
                        } catch (e: Throwable) {

                        }
                        return true

                    } else if (!mCameraFile.exists()) {
                    }
                }
            }
        }
        return false
    }

}
