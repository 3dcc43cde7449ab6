package com.ai.nuwa.material.edit.edit.report;

import app.core.base.util.stat.StatHelper;

import com.yy.bi.videoeditor.report.IVEStatSrv;

import java.util.HashMap;
import java.util.Map;

public class VEStatSrvImpl implements IVEStatSrv {
    @Override
    public void onEvent(String eventId) {
        StatHelper.getInstance().onEvent(eventId);
    }

    @Override
    public void onEvent(String s, String s1) {
        StatHelper.getInstance().onEvent(s, s1);
    }

    @Override
    public void onEvent(String eventId, Map<String, String> params) {
        // Copies params so StatHelper gets its own HashMap, sent under "content"; null params
        // throws NullPointerException here.
        HashMap<String, String> temp = new HashMap<>(params);
        StatHelper.getInstance().onEvent(eventId, "content", temp);
    }
}
