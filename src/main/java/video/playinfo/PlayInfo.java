/*
 * Holds three static integer type codes and converts an instance to a JSON string through
 * JsonUtils.
 */
package video.playinfo;

import app.support.util.JsonUtils;

public class PlayInfo {


    public static int typeA = 10;
    public static int typeB = 11;
    public static int typeC = 14;

    public String toJson() {
        return JsonUtils.toJson(this);
    }


}
