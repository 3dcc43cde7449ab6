package app.media.process.tool;

/**
 * What a probe finds in a media file: codec names ("h264", "aac", ...), the picture size and
 * rotation, and the duration in seconds.
 */
public class MediaInfo2 {
    public String videoCodec;
    public String audioCodec;
    public int width;
    public int height;
    public int rotation;
    public double duration;
}
