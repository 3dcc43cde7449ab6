/*
 * Wraps the download manager so a file download comes back as an Observable<File>. After the
 * download emits the file, its MD5 is optionally checked, and the file is either passed on or the
 * stream fails. A SingletonFactory supplies the shared instance.
 */
package app.http;

import app.base.common.SingletonFactory;
import app.base.common.util.StringUtils2;

import com.yy.mobile.http.download.DownloadMgr;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class DownloadHelper {

    /**
     * getInstance returns whatever singleton.get() yields, and create is how that factory builds
     * the instance.
     */
    public static SingletonFactory<DownloadHelper> singleton = new SingletonFactory<DownloadHelper>() {
        @Override
        public DownloadHelper create() {
            return new DownloadHelper();
        }
    };

    public static DownloadHelper getInstance() {
        return singleton.get();
    }

    /**
     * The download is subscribed on the io scheduler. Each emitted file is mapped to a one-item
     * stream, so an MD5 mismatch reaches the subscriber as onError rather than as a file.
     */
    public Observable<File> downloadFile(String url, String fileName, final String md5) {
        return DownloadMgr.getIns()
                .download(url, fileName)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<File, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(File file) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                                MLog.debug("HttpUtils", "download finish " + file.toString());
                                // A null or empty md5 skips verification and emits the file as
                                // downloaded.
                                if (!StringUtils2.isEmpty(md5)) {
                                    String fileMD5 = MD5Utils.fileMd5(file);
                                    // This is an exact, case-sensitive string match against
                                    // MD5Utils.fileMd5, so the expected hash must use the same
                                    // letter case that helper produces.
                                    if (!md5.equals(fileMD5)) {
                                        MLog.error("HttpUtils", "verify MD5 failure");
                                        emitter.onError(new RuntimeException("verify MD5 failure"));
                                        return;
                                    }
                                }
                                emitter.onNext(file);
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }
}
