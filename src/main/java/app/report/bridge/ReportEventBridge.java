/*
 * Implements all three onReportEvent overloads of IVEReportEventSrv with empty bodies, so every
 * event passed in is discarded.
 */
package app.report.bridge;

import com.yy.bi.videoeditor.report.IVEReportEventSrv;

public class ReportEventBridge implements IVEReportEventSrv {

    @Override
    public void onReportEvent(String eventId, String label) {
    }

    @Override
    public void onReportEvent(String eventId, String label, int value, String extra) {
    }

    @Override
    public void onReportEvent(String eventId, String label, String extra) {
    }
}
