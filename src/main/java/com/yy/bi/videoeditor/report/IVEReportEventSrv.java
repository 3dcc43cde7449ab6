package com.yy.bi.videoeditor.report;

/**
 * Report events of the editor, supplied by the host app through VideoEditOptions.reportEventClass.
 */
public interface IVEReportEventSrv {
    void onReportEvent(String eventId, String label);

    void onReportEvent(String eventId, String label, int value, String extra);

    void onReportEvent(String eventId, String label, String extra);
}
