/*
 * Static entry points for music store events, with no state kept between calls. The noop methods
 * and the page and button reports have empty bodies. The other report methods each build a HashMap
 * of string fields named after their parameters and add the system country. Each calls
 * UtilProvider.INSTANCE.init() just before reading that country. musicFromCode maps an origin name
 * to a short numeric string.
 */
package app.music.store;

import java.util.HashMap;

import app.support.util.DeviceUtils2;
import app.support.util.UtilProvider;

public class MusicReporter {



    /**
     * Each noop method takes its arguments and does nothing with them, so calling one has no
     * effect.
     */
    public static void noopString(String value) {
    }


    public static void noopText(String value) {
    }


    public static void noopSource(String value) {
    }


    public static void noopName(String value) {
    }

    public static void noopStringPair(String first, String second) {
    }


    public static void noopIntPair(int first, int second) {
    }


    /**
     * Music store page events; like the noop reports above, their bodies are empty.
     */
    public static void reportPageShow(String fromSrc) {
    }

    public static void reportRightButtonClick(String fromSrc) {
    }

    public static void reportSearchFrom(String fromCode) {
    }

    public static void reportTabSelected(String tab) {
    }

    public static void reportPlay(String fromSrc, String musicId) {
    }

    public static void reportPlayWithIndex(String fromSrc, String musicId) {
    }

    public static void reportShootClick(String fromSrc, String source, String musicId) {
    }

    public static void reportUseMusicClick(String fromSrc, String musicId, String source) {
    }

    /**
     * Map keys are fromSrc, musicName and country; reportMusicName builds the same three fields.
     */
    public static void reportMusicNameOpen(String fromSrc, String musicName) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fromSrc", fromSrc);
        map.put("musicName", musicName);
        // init runs right before the country lookup in every report method, so keep that order
        // when adding new fields.
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    public static void reportMusicShow(String fromSrc, String musicId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("musicId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    public static void reportMusicClick(String fromSrc, String musicId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("musicId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    public static void reportMusicName(String fromSrc, String musicName) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fromSrc", fromSrc);
        map.put("musicName", musicName);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    public static void reportTabMusicPlay(String fromSrc, String tabId, String musicId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tabId", tabId);
        map.put("musicId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());


    }

    /**
     * hasResult is stored as the text "true" or "false" under the key haveResult, not under
     * hasResult.
     */
    public static void reportSearch(String searchStr, boolean hasResult) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("searchStr", searchStr);
        map.put("haveResult", hasResult ? "true" : "false");
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    public static void reportTabMusic(String fromSrc, String tabId, String musicId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tabId", tabId);
        map.put("musicId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    /**
     * Carries only the country field and takes no event arguments.
     */
    public static void reportBase() {

        HashMap<String, String> map = new HashMap<String, String>();
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }

    /**
     * Same fields as reportTabMusic, but the parameters come in the order musicId then tabId, so
     * callers must not swap them.
     */
    public static void reportTabMusicOrdered(String fromSrc, String musicId, String tabId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tabId", tabId);
        map.put("musicId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }



    /**
     * Stores its values under the keys TabId and musicIdId, spelled differently from the tabId and
     * musicId used in reportTabMusicOrdered.
     */
    public static void reportTabMusicLegacy(String fromSrc, String musicId, String tabId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("TabId", tabId);
        map.put("musicIdId", musicId);
        map.put("fromSrc", fromSrc);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());

    }
    public static void reportTabView(String fromSrc, String tabId) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tabId", tabId);
        UtilProvider.INSTANCE.init();
        map.put("country", DeviceUtils2.getSystemCountry());
        // fromSrc is added last here, but a HashMap keeps no insertion order, so the order of the
        // puts does not matter.
        map.put("fromSrc", fromSrc);
    }

    /**
     * Returns "1" through "6" for the six known origins; for example, "music_from_edit" gives "2".
     * A switch on a null String throws NullPointerException.
     */
    public static String musicFromCode(String from) {
        switch (from) {
            case "music_from_record":
                return "1";
            case "music_from_edit":
                return "2";
            case "music_from_main":
                return "3";
            case "edit_music_from_edit":
                return "4";
            case "music_from_push":
                return "5";
            case "music_from_template_maker":
                return "6";
            default:
                // An unknown origin yields an empty string, not null.
                return "";
        }
    }
}
