/*
 * Groups reporting entry points and the typed code sets they accept under one singleton object, so
 * callers name events, errors, material kinds and performance kinds by enum constant rather than
 * by raw string or number. The reporting methods have empty bodies, so calls store and send
 * nothing and need no particular order. messageLog is a public mutable list that none of the shown
 * methods read or write.
 */
package com.bi.utils

import java.util.LinkedList

object HiicatReporter {
    fun logMessage(code: Int, msg: String) {
    }

    var messageLog: LinkedList<String> = LinkedList();

    fun flush() {}

    fun reportEvent(type: Hiicat_EventType, moreParams: MutableMap<String, String>) {}

    fun reportError(type: Hiicat_ErrorType, info: String, m_id: String, m_name: String, m_url: String) {}

    /**
     * Each material kind carries an integer code. The codes run 0 to 2, and UNKNOWN stands apart
     * at 99.
     */
    enum class Hiicat_Material_Type(val value:Int) {
        TEMPLATE(0),
        EXPRESSION(1),
        EDIT_EFFECT(2),
        UNKNOWN(99)
    }

    enum class Hiicat_PerformanceType(val value: String) {
        EXPORT_MAIN_TAB_ABTEST("exportMainTabABTest"),
        EXPORT_RECORD_VIDEO("exportRecordVideo"),
        EXPORT_TEMPLATE("exportTemplate"),
        UNKNOWN("unknown"),
    }

    /**
     * Most values are spaced phrases, but GLVERSION and RECORD_FPS use camelCase, so any consumer
     * that matches on value must use the exact string.
     */
    enum class Hiicat_EventType(val value: String) {
        EXPORT_RECORD_VIDEO_BEGAN("export record video began"),
        EXPORT_RECORD_VIDEO_SUCCESS("export record video success"),
        EXPORT_RECORD_VIDEO_FAIL("export record video fail"),

        EXPORT_TEMPLATE_BEGAN("export template began"),
        EXPORT_TEMPLATE_SUCCESS("export template success"),
        EXPORT_TEMPLATE_SUCCESS_TO_NEXT_VIEW("export template success to nextView"),
        EXPORT_TEMPLATE_CANCEL("export template cancel"),
        EXPORT_TEMPLATE_FAIL("export template fail"),
        EXPORT_TEMPLATE_OUT_OF_TIME("export template out of time"),

        TEMPLATE_CHANGED_TEXT("template changed text"),

        GLVERSION("glVersion"),
        RECORD_FPS("recordFPS"),
        UNKNOWN("unknown");
    }

    /**
     * Error values mix spaced phrases, snake_case and upper case, so any match on value must
     * compare the exact string.
     */
    enum class Hiicat_ErrorType(val value: String) {
        EXPORT_RECORD_VIDEO_ERROR("export record video error"),
        EXPORT_TEMPLATE_ERROR("export template error"),
        EXPORT_TEMPLATE_FILE_NOT_FOUND_ERROR("export template file not found error"),
        EXPORT_TEMPLATE_END_ERROR("export template end error"),
        IMAGE_TO_VIDEO_ERROR("image2video error"),

        FOLDER_NOT_EXISTS("check_folder_exists"),
        SDK("sdk error"),
        MPEG4Extractor("MPEG4Extractor_oversize"),
        HARD_TRANSCODE_FAIL("HARD_TRANSCODE_FAIL"),

        TEMPLATE_VIDEO_PLAY_FAIL("template video play fail"),
        LOAD_TEMPLATE_ERROR("load_temple_error"),
        LOAD_TEMPLATE_FAIL("load_temple_fail"),
        LOAD_TEMPLATE_RETRY_WITH_SUBMIT("load_temple_retry_with_submit"),
        EXPORT_TEMPLATE_NO_BGVIDEO_ERROR_INFO("bg_video_no_find_error"),

        TEMPLATE_CHOOSE_IMAGE_FAIL("choose_image_fail"),

        VIDEO_NOT_SUPPORT("video_not_support"),

        UNKNOWN("unknown")
    }
}
