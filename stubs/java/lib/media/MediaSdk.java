// Stand-in for the media SDK's global entry (lib.media.MediaSdk): keeps the app version it is told.
package lib.media;

public class MediaSdk {
    private static final MediaSdk INSTANCE = new MediaSdk();
    private String appVersion;

    public static MediaSdk getInstance() {
        return INSTANCE;
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }
}
