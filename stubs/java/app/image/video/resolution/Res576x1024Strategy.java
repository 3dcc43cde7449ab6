// Stand-in for the media SDK's 576x1024 output resolution strategy.
package app.image.video.resolution;

public class Res576x1024Strategy extends ResolutionStrategy {
    public Res576x1024Strategy() {
        super(576, 1024);
    }
}
