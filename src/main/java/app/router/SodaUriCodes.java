/*
 * Fifteen int constants, numbered 1 to 15 with no gaps and no repeats, one per kind of deep link,
 * so none equals -1 or another code. The private constructor leaves only the constants to use.
 */
package app.router;

/**
 * Match codes of the deep links SodaUriHandler knows; -1 (UriMatcher.NO_MATCH) means none.
 */
public final class SodaUriCodes {
    public static final int WEB = 1;
    public static final int VIDEO = 2;
    public static final int RECOMMENDATION = 3;
    public static final int RECORD = 4;
    public static final int MUSIC_STORE = 5;
    public static final int PLAYLIST = 6;
    public static final int PERSONAL = 7;
    public static final int MESSAGE_CENTER = 8;
    public static final int PERSONAL_USER_INFO = 9;
    public static final int SHENQU_VIDEO = 10;
    public static final int SHENQU_TOPIC = 11;
    public static final int SEGMENT_INDEX = 12;
    public static final int CERTIFY = 13;
    public static final int BIND_PHONE = 14;
    public static final int TINY_VIDEO_PLAY = 15;

    private SodaUriCodes() {
    }
}
