/*
 * Gathers the string keys for filter parameters as public static fields in one class, each value
 * beginning with "key_", so code that stores or reads those parameters can share the same names.
 */
package app.filter.params;

public class FilterParamKeys {

    public static String mp4Name = "key_mp4_name";
    public static String filterSetting = "key_filter_setting";
    public static String filterId = "key_filter_id";
    public static String filterType = "key_filter_type";
    public static String filterGroupType = "key_filter_group_type";
    public static String zOrder = "key_z_order";
    public static String filterCfg = "key_filter_cfg";
    /**
     * Start, end and last pts each get a separate key.
     */
    public static String startPts = "key_start_pts";
    public static String endPts = "key_end_pts";
    public static String lastPts = "key_last_pts";
    public static String parameterId = "key_parameter_id";
    public static String parameterIndex = "key_parameter_index";
    public static String opType = "key_op_type";
    /**
     * The length, key and value entries form a group, and the filter message keys below repeat
     * that pattern.
     */
    public static String uiconfLen = "key_uiconf_len";
    public static String uiconfKey = "key_uiconf_key";
    public static String uiconfValue = "key_uiconf_value";
    public static String dataDetection = "key_datadetection";
    public static String dataDetectionPointInfo = "key_datadetectionpointinfo";
    public static String filterMessagePtsms = "key_filter_message_ptsms";
    public static String filterMessage = "key_filter_message";
    public static String filterMessageLen = "key_filter_message_len";
    public static String filterMessageKey = "key_filter_message_key";
    public static String filterMessageValue = "key_filter_message_value";
    /**
     * Beauty-face and color-table settings each get a single key.
     */
    public static String beautyFaceParam = "key_beauty_face_param";
    public static String colorTableParam = "key_color_table_param";
}
