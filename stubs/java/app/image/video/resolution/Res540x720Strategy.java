// Stand-in for the media SDK's 540x720 output resolution strategy.
package app.image.video.resolution;

public class Res540x720Strategy extends ResolutionStrategy {
    public Res540x720Strategy() {
        super(540, 720);
    }
}
