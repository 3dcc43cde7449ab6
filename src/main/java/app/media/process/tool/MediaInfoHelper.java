/*
 * Reads a media file's track formats through the platform MediaExtractor into a MediaInfo2.
 * Duration is the longest duration of any track. Codec, size and rotation come from the first
 * video track, and the audio codec comes from the first audio track. codecName turns each MIME
 * type into a short codec name.
 */
package app.media.process.tool;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Probes a media file's tracks with the platform's MediaExtractor.
 */
public class MediaInfoHelper {

    /** Null when the file can't be read or has no track. */
    public static MediaInfo2 getMediaInfo(String path, boolean withFrames) {
        // The extractor is released in the finally block on every path, including both early null
        // returns.
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // A file with tracks that all lack a MIME type still returns an info with null codecs
            // and zero values, not null.
            if (extractor.getTrackCount() == 0) {
                return null;
            }
            MediaInfo2 info = new MediaInfo2();
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // KEY_DURATION is in microseconds. For example, 12500000 becomes 12.5 seconds.
                    info.duration = Math.max(info.duration, format.getLong(MediaFormat.KEY_DURATION) / 1_000_000.0);
                }
                // Only the first track of each kind fills its fields, and the null check keeps
                // later tracks from overwriting them.
                if (mime.startsWith("video/") && info.videoCodec == null) {
                    info.videoCodec = codecName(mime);
                    info.width = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
                    info.height = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
                    info.rotation = format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : 0;
                } else if (mime.startsWith("audio/") && info.audioCodec == null) {
                    info.audioCodec = codecName(mime);
                }
            }
            return info;
        } catch (Exception e) {
            return null;
        } finally {
            extractor.release();
        }
    }

    /** The codec's short name, as ffmpeg gives it, from the track's MIME type. */
    static String codecName(String mime) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC: return "h264";
            case MediaFormat.MIMETYPE_VIDEO_HEVC: return "hevc";
            case MediaFormat.MIMETYPE_VIDEO_MPEG4: return "mpeg4";
            case MediaFormat.MIMETYPE_VIDEO_H263: return "h263";
            case MediaFormat.MIMETYPE_VIDEO_VP8: return "vp8";
            case MediaFormat.MIMETYPE_VIDEO_VP9: return "vp9";
            case MediaFormat.MIMETYPE_AUDIO_AAC: return "aac";
            case MediaFormat.MIMETYPE_AUDIO_MPEG: return "mp3";
            // For any other type the part after the slash is used, so "audio/opus" gives "opus".
            // With no slash, indexOf returns -1 and the whole string comes back.
            default: return mime.substring(mime.indexOf('/') + 1);
        }
    }
}
