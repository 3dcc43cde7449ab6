// Stand-in for the media SDK's 384x640 output resolution strategy.
package app.image.video.resolution;

public class Res384x640Strategy extends ResolutionStrategy {
    public Res384x640Strategy() {
        super(384, 640);
    }
}
