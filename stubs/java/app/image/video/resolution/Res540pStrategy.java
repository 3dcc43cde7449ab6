// Stand-in for the media SDK's 540x960 output resolution strategy.
package app.image.video.resolution;

public class Res540pStrategy extends ResolutionStrategy {
    public Res540pStrategy() {
        super(540, 960);
    }
}
