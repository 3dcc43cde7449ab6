package app.transcode;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import java.util.LinkedHashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the rotation an image's EXIF orientation asks for.
 */
public class ExifRotationHelper {
    private static final ExifRotationHelper INSTANCE = new ExifRotationHelper();

    public static ExifRotationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Degrees (0, 90, 180 or 270) to rotate the image at path clockwise; 0 when it has no EXIF
     * orientation or can't be read.
     */
    public int getRotationDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The EXIF facts the editor's templates read: when the picture was taken and, with
     * withLocation, where.
     */
    public static class ExifInfo implements Serializable {
        public String dateTime = "";
        public double[] latLong;
    }

    /** The image's EXIF facts; an unreadable file gives an empty ExifInfo. */
    public ExifInfo readExif(String path, boolean withLocation) {
        ExifInfo info = new ExifInfo();
        try {
            ExifInterface exif = new ExifInterface(path);
            String time = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (time == null) time = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (time != null) info.dateTime = time;
            if (withLocation) info.latLong = exif.getLatLong();
        } catch (Exception ignored) {
        }
        return info;
    }

    /** readExif off the main thread. */
    public Observable<ExifInfo> asyncReadExifWithPath(String path, boolean withLocation) {
        return Observable.fromCallable(() -> readExif(path, withLocation)).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the side file dir/name that the template's filter reads (OrangeFilterUtil's
     * OFMessageImage as JSON) for the image the template names res.
     */
    public void writeExif(ExifInfo info, String res, String dir, String name) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("type", "image");
        message.put("res", res == null ? "" : res);
        message.put("dateTime", info == null ? "" : info.dateTime);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new Gson().toJson(message).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
