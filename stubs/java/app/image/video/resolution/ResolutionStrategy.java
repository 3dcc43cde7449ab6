// Stand-in for the media SDK's output resolution strategy (the size a recorder or exporter encodes at),
// with the SDK-wide export-session and CPU-segment switches.
package app.image.video.resolution;

public class ResolutionStrategy {
    public static boolean mUseMediaExportSession = false;
    public static boolean mCpuSegementMode = false;

    public final int width;
    public final int height;

    public ResolutionStrategy(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
