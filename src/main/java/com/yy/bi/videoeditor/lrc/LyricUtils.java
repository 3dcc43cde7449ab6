/*
 * Turns a lyric URL into a local file path in the app cache's ".lyric" folder and reports it
 * through DownloadLyricListener.onComplate. A file that is already cached is returned at once;
 * otherwise it is downloaded. The file name is the URL's last path segment, and isPlainFileName
 * checks it so the file cannot land outside that folder. An empty URL, a rejected name or a failed
 * download is reported as an empty string.
 */
package com.yy.bi.videoeditor.lrc;

import android.net.Uri;
import android.text.TextUtils;

import c.k.b.util.LogUtil;
import app.storage.download.core.DownloadResult;
import app.storage.download.core.FileDownloader;
import app.storage.download.core.MultiDownloadListener;

import com.dralavo.commonutil.util.AppCacheFileUtil;

import java.io.File;

public class LyricUtils {
    /**
     * A single shared instance, reached through getInstance.
     */
    public static LyricUtils instance = new LyricUtils();

    public static LyricUtils getInstance() {
        return instance;
    }

    /**
     * 从服务器上下载歌词文件
     *
     * @param lyricUrl    原始下载歌词url
     */
    public void download(
            final String lyricUrl,
            final DownloadLyricListener compleListener) {
        if (TextUtils.isEmpty(lyricUrl)) {// 传空的歌词url，停止下载
            LogUtil.info("LyricUtils", "LyricUrl empty");
            compleListener.onComplate("");
        } else {
            Uri uri = Uri.parse(lyricUrl);
            // The last path segment ignores any query, so a path of "/l/song.lrc?v=1" gives
            // "song.lrc"; it can be null when the URL has no path.
            String lyricName = uri.getLastPathSegment();
            // Rejects null or empty names, "." and "..", and any name with a separator, for
            // example one coming from an encoded slash.
            if (!isPlainFileName(lyricName)) {
                LogUtil.error("LyricUtils", "invalid Lyric file name : " + lyricName);
                compleListener.onComplate("");
                return;
            }
            // 缓存歌词到本地cache目录
            File fileLyric = new File(AppCacheFileUtil.getCacheDir(".lyric"), lyricName);
            // An existing file is reused as it is, with no check on its contents.
            if (fileLyric.exists()) {// 文件已经存在，则返回
                LogUtil.info("LyricUtils", "download Lyric back : " + fileLyric.getAbsolutePath());
                compleListener.onComplate(fileLyric.getAbsolutePath());
            } else {
                FileDownloader.download(hashCode(), uri.toString(),
                        fileLyric.getAbsolutePath(),
                        new MultiDownloadListener<DownloadResult>() {
                            @Override
                            public void onFinish(Object tag, DownloadResult result) {
                                LogUtil.info("LyricUtils", "download Lyric success : " + result.filePath);
                                compleListener.onComplate(result.filePath);
                            }

                            @Override
                            public void onFailure(Object tag, DownloadResult result) {
                                // A null error is logged as an empty string; the listener gets ""
                                // just as for the other failure cases.
                                LogUtil.error("LyricUtils", "download Lyric fail", result.error == null ? "" : result.error);
                                compleListener.onComplate("");
                            }
                        });
            }
        }
    }

    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && !name.contains("/")
                && !name.contains(File.separator)
                && !".".equals(name)
                && !"..".equals(name);
    }

    public interface DownloadLyricListener {
        void onComplate(String lyricPath);
    }
}
