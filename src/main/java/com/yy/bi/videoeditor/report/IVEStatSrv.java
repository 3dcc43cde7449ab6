package com.yy.bi.videoeditor.report;

import java.util.Map;

/**
 * Statistics events of the editor, supplied by the host app through VideoEditOptions.statSrvClass.
 */
public interface IVEStatSrv {
    void onEvent(String eventId);

    void onEvent(String eventId, String label);

    void onEvent(String eventId, Map<String, String> params);
}
