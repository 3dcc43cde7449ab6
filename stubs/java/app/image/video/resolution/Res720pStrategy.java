// Stand-in for the media SDK's 720x1280 output resolution strategy.
package app.image.video.resolution;

public class Res720pStrategy extends ResolutionStrategy {
    public Res720pStrategy() {
        super(720, 1280);
    }
}
