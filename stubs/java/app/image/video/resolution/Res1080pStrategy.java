// Stand-in for the media SDK's 1080x1920 output resolution strategy.
package app.image.video.resolution;

public class Res1080pStrategy extends ResolutionStrategy {
    public Res1080pStrategy() {
        super(1080, 1920);
    }
}
