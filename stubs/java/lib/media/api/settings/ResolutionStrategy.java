// Stand-in for the media SDK's process-wide settings (lib.media.api.settings.ResolutionStrategy): the export
// session and CPU segmentation switches, kept for whoever reads them.
package lib.media.api.settings;

public class ResolutionStrategy {
    public static boolean mUseMediaExportSession;
    public static boolean mCpuSegementMode;
}
