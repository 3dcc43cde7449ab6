/*
 * Provides the Rx pipelines that fetch and unpack material resources and look up fonts.
 * loadResource downloads an archive and reports progress on the main thread. It then hands only
 * the last download result to ResourceDownloadMapper, which unzips it through unzipResource and
 * emits the url, download path and extract directory. unzipWithTag unzips without downloading and
 * tags the result. loadFonts queries fonts by joined name and resolves their local .ttf paths,
 * while stripQuery and needsUnlock are plain helpers.
 */
package app.material.edit.task;

import android.text.TextUtils;

import app.storage.download.core.DownloadResult;
import app.storage.download.core.FileDownloader;

import app.transcode.FileUtils2;
import app.transcode.ZipUtils;

import com.ai.nuwa.material.edit.MaterialRepository;
import com.ai.nuwa.material.edit.bean.FontBean;
import com.ai.nuwa.material.edit.bean.GetFontByNameResult;
import com.ai.nuwa.material.edit.edit.UnZipException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 素材下载加载工具集
 *
 */
public class MaterialResourceLoader {

    /**
     * Unzips zipSrc into dstPath; when clearTarget is set, dstPath is cleared first (".nomedia" files are kept).
     */
    public static Observable<?> unzipResource(final String zipSrc, final String dstPath, final boolean clearTarget) {
        // Emits one placeholder Object and completes once the archive is unpacked; because of
        // subscribeOn, the file work runs on the io scheduler rather than the subscribing thread.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // 若本地文件已存在，先清空该文件（夹）
                if (clearTarget) {
                    // Errors while clearing are swallowed, so the unzip is still tried over
                    // whatever remains.
                    try {
                        File dstDir = new File(dstPath);
                        if (dstDir.exists()) {
                            if (dstDir.isDirectory()) {
                                File[] files = dstDir.listFiles();

                                if (files != null) {
                                    for (int i = 0; i < files.length; i++) {
                                        // Only top-level entries are tested: any whose path ends
                                        // in .nomedia survive, everything else is deleted
                                        // recursively, and a plain file at dstPath is deleted
                                        // outright.
                                        if (!files[i].getAbsolutePath().endsWith(".nomedia")) {
                                            FileUtils2.deleteRecursively(files[i]);
                                        }
                                    }
                                }
                            } else {
                                dstDir.delete();
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }

                // 解压资源文件
                try {
                    ZipUtils.unzip(zipSrc, dstPath);
                } catch (Exception e) {
                    // An exception thrown inside subscribe reaches subscribers as onError, so a
                    // failed unzip ends the stream with an UnZipException and onNext is never
                    // called.
                    throw new UnZipException("解压资源失败", e);
                }
                emitter.onNext(new Object());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    /**
     * Whether any of the lock flags 0x41 or 0x400 is set.
     */
    public static boolean needsUnlock(int lockresult) {
        // For example, 0x401 passes both tests and gives true, while 0x2 passes neither and gives
        // false.
        return ((lockresult & 0x41) != 0)
                || ((lockresult & 0x400) != 0);
    }

    public static Observable<ArrayList<FontBean>> loadFonts(String trueFontPath, List<String> fontNames) {
        final List<String> realFontNames = fontNames == null ? new ArrayList<String>() : fontNames;

        // The joining and the request run on the io scheduler; a null list is replaced by an empty
        // one so realFontNames can be indexed below.
        return Observable.just(realFontNames).observeOn(Schedulers.io()).flatMap(strings -> {
            /**
             * 请求的字体名称，使用|分割
             */
            StringBuilder fontBuilder = new StringBuilder();
            if (fontNames != null && fontNames.size() > 0) {
                // Joins names with | and no trailing separator, so [A, B] becomes A|B.
                int count = 0;
                for (String it : fontNames) {
                    fontBuilder.append(it);
                    if (count != fontNames.size() - 1) {
                        fontBuilder.append("|");
                    }
                    count++;
                }
            }

            return MaterialRepository.getFontByNames(fontBuilder.toString())
                    .map(getFontResponse -> {
                        // 数据异常
                        if (getFontResponse.code < 0) {
                            throw new Exception("get Font error");
                        }

                        ArrayList<FontBean> fontEntityArrayList = new ArrayList<>();
                        if (getFontResponse.data != null) {
                            // Names come from realFontNames at the same index, so the response
                            // data must list results in request order and be no longer than the
                            // name list.
                            for (int i = 0; i < getFontResponse.data.size(); i++) {
                                GetFontByNameResult item = getFontResponse.data.get(i);
                                FontBean entity = new FontBean();
                                // Only results that exist and whose code is not -1 are added. Each
                                // gets the path trueFontPath/name.ttf, so /fonts with Roboto gives
                                // /fonts/Roboto.ttf, and hadLoad reports whether that file already
                                // exists.
                                if (item != null && item.code != -1) {
                                    entity.fontName = realFontNames.get(i);
                                    entity.fontUrl = item.fontPath;
                                    entity.fontLocalPath = trueFontPath + File.separator + entity.fontName + ".ttf";
                                    entity.hadLoad = new File(entity.fontLocalPath).exists();

                                    fontEntityArrayList.add(entity);
                                } else {
                                    entity.fontName = realFontNames.get(i);
                                    entity.fontLocalPath = trueFontPath + File.separator + entity.fontName + ".ttf";
                                    entity.hadLoad = true;
                                }
                            }
                        }
                        return fontEntityArrayList;
                    });
        });
    }

    /**
     * 去除URL参数
     */
    public static String stripQuery(String url) {
        // Cuts at the last ?, so a.zip?v=2 becomes a.zip; null, empty or query-free input is
        // returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            int i = url.lastIndexOf("?");
            if (i > -1) {
                url = url.substring(0, i);
            }
        }
        return url;
    }

    /**
     * Clears the extract directory before unzipping.
     */
    public static Observable<Object[]> loadResource(final String url, final String path, final String extractTo, final ResourceLoadObserver<DownloadResult> downloadObserver) {
        return loadResource(url, path, extractTo, true, downloadObserver);
    }

    public static Observable<Object[]> loadResource(final String url, final String path, final String extractTo, final boolean clearTarget, final ResourceLoadObserver<DownloadResult> downloadObserver) {
        // Progress callbacks run on the main thread and only for results with status 0. The stream
        // then moves to io, and takeLast(1) passes on just the final result, so the unzip starts
        // once, after the download stream completes.
        return FileDownloader.download(url, path).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult downloadResult) throws Exception {
                        if (downloadObserver != null && downloadResult.status == 0) {
                            downloadObserver.onProgress(null, downloadResult);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .takeLast(1)
                .flatMap(new ResourceDownloadMapper(extractTo, clearTarget, url, path));
    }

    /**
     * Unzip resource
     */
    public static Observable<?> unzipWithTag(final String downloadTag, final String url, final String extractTo, final boolean clearTarget) {
        // The url argument is used as the zip source path; the result carries downloadTag, url and
        // extractTo in that order.
        return unzipResource(url, extractTo, clearTarget).map(new Function<Object, Object[]>() {
            @Override
            public Object[] apply(Object o) throws Exception {
                return new Object[]{downloadTag, url, extractTo};
            }
        });
    }

    /**
     * Unzip resource
     */
    public static Observable<?> unzipResource(final String downloadTag, final String url, final String extractTo) {
        // Always clears extractTo before unpacking.
        return unzipWithTag(downloadTag, url, extractTo, true);
    }



}
