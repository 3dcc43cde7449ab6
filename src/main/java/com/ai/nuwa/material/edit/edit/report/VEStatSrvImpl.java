/*
 * Implements IVEStatSrv by forwarding each event, with its label or its parameters, to
 * StatisticManager.INSTANCE.
 */
package com.ai.nuwa.material.edit.edit.report;

import statistic.wellato.StatisticManager;

import com.yy.bi.videoeditor.report.IVEStatSrv;

import java.util.HashMap;
import java.util.Map;

public class VEStatSrvImpl implements IVEStatSrv {
    @Override
    public void onEvent(String eventId) {
        StatisticManager.INSTANCE.onEvent(eventId);
    }

    @Override
    public void onEvent(String eventId, String label) {
        StatisticManager.INSTANCE.onEvent(eventId, label);
    }

    @Override
    public void onEvent(String eventId, Map<String, String> params) {
        // Copies params into a new HashMap and sends it under the fixed label content; a null
        // params map throws here.
        HashMap<String, String> temp = new HashMap<>(params);
        StatisticManager.INSTANCE.onEvent(eventId, "content", temp);
    }
}
