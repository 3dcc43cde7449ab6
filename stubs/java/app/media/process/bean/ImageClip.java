// Stand-in for the media SDK's still-image clip (an image shown for a duration in seconds) that its
// image-to-video maker renders.
package app.media.process.bean;

public class ImageClip {
    public final String path;
    public final float duration;

    public ImageClip(String path, float duration) {
        this.path = path;
        this.duration = duration;
    }
}
