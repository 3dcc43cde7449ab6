// Stand-in for the media SDK's 720x960 output resolution strategy.
package app.image.video.resolution;

public class Res720x960Strategy extends ResolutionStrategy {
    public Res720x960Strategy() {
        super(720, 960);
    }
}
