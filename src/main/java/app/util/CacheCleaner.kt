/*
 * Sets the app's cache directory name and then passes every entry of cacheDirs, in array order, to
 * AppCacheFileUtil.setupDir. Each entry pairs a directory name with an AppCacheFileUtil.Category
 * and a boolean flag. Most entries use SDAndrCache. The others use DataFiles, SDAndrFiles or
 * SDDCIMExtStorage.
 */
package app.util

import android.text.TextUtils
import com.dralavo.commonutil.util.AppCacheFileUtil

object CacheCleaner {

    fun clearCache(assetsProjectName: String?) {
        val assetsProject = "nuwa"
        // TextUtils.isEmpty treats null and "" alike, so both fall back to "nuwa".
        AppCacheFileUtil.setAppDirName(if (TextUtils.isEmpty(assetsProjectName)) assetsProject else assetsProjectName)
        // The directory name is already set when this loop runs, so every setupDir call runs after
        // it.
        for (cacheDir in cacheDirs) {
            AppCacheFileUtil.setupDir(cacheDir)
        }
    }

    @JvmField
    val cacheDirs = arrayOf(
        AppCacheFileUtil.CacheDirInfo("temp", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("data", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("fresco", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("乐影_video", AppCacheFileUtil.Category.SDDCIMExtStorage, false),
        AppCacheFileUtil.CacheDirInfo("乐影_video", AppCacheFileUtil.Category.SDDCIMExtStorage, false),
        AppCacheFileUtil.CacheDirInfo(
            "upgrade",
            AppCacheFileUtil.Category.SDAndrCache,
            false
        ),
        AppCacheFileUtil.CacheDirInfo("images", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("clipface", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".lyric", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".localVideo", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("localVideoEdit", AppCacheFileUtil.Category.DataFiles, true),
        AppCacheFileUtil.CacheDirInfo(".localVideoLibFont", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".waterEffect", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo("localAlbumEdit", AppCacheFileUtil.Category.DataFiles, true),
        AppCacheFileUtil.CacheDirInfo(
            "wallpaper_flow_music",
            AppCacheFileUtil.Category.SDAndrCache,
            true
        ),
        AppCacheFileUtil.CacheDirInfo("sdkmaterial", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".vflyVideo", AppCacheFileUtil.Category.SDAndrFiles, true),
        AppCacheFileUtil.CacheDirInfo(".waterUpdate", AppCacheFileUtil.Category.SDAndrFiles, true),
        AppCacheFileUtil.CacheDirInfo(".materialComponent", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".segmentCache", AppCacheFileUtil.Category.SDAndrCache, true),
        AppCacheFileUtil.CacheDirInfo(".templateSession", AppCacheFileUtil.Category.SDAndrCache, true)
    )
}
