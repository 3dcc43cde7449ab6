// Stand-in for the media kit's format helper (core.sdk.kit.media.MediaFormatHelper): the kind of a track from its
// MIME type: 6 H.264 video, 7 H.265 video, 5 other video, 1 audio, 0 unknown.
package core.sdk.kit.media;

import android.media.MediaFormat;

public class MediaFormatHelper {
    public static int getFormatType(MediaFormat format) {
        String mime = format == null ? null : format.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            return 0;
        }
        if (mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            return 6;
        }
        if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            return 7;
        }
        return mime.startsWith("video/") ? 5 : mime.startsWith("audio/") ? 1 : 0;
    }
}
