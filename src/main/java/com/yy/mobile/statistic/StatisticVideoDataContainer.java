package com.yy.mobile.statistic;

import android.os.Build;

import c.j.d.c_2;
import c.j.d.h_2;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Same batching and callbacks as StatisticNewDataContainer. Only the "ns" value in getAsJson
 * differs.
 */
public class StatisticVideoDataContainer extends StatisticNewDataContainer {
    public static final String TAG = "StatisticVideoDataContainer";

    /**
     * The whole method is overridden rather than just the namespace, so any change to the parent's
     * common fields must be repeated here.
     */
    @Override
    public String getAsJson(Object reportContext, AbstractReportProperty app) {
        if (reportContext == null || FP.empty(dataList)) {
            return null;
        }
        try {
            c_2 gson = mGsonBuilder.a();
            h_2 gsonObj = new h_2();

            List<StatisticDataModelBase> array = new ArrayList<StatisticDataModelBase>();
            for (StatisticDataModelBase data : dataList) {
                // In-flight items are skipped, as in the parent, so each item is in only one
                // pending report.
                if (!data.isReporting) {
                    data.reportContext = reportContext;
                    data.isReporting = true;
                    array.add(data);
                }
            }
            if (array.size() > 0) {
                gsonObj.a("playload", gson.b(array));
            }

            if (gson.a(gsonObj).equals("{}")) {
                return null;
            }
            //insight的内容
            gsonObj.a("ns", "videoperf.mob");
            gsonObj.a("platform", "android");
            gsonObj.a("yyplatform", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).toString());
            gsonObj.a("sid", GuidFactory.getInstance().getGuid());
            gsonObj.a("sysversion", "Android" + Build.VERSION.RELEASE);
            gsonObj.a("time", System.currentTimeMillis());
            gsonObj.a("device", Build.MANUFACTURER + "_" + Build.MODEL);

            return gson.a(gsonObj);
        } catch (Exception e) {
            MLog.error(TAG,e);
            return null;
        }
    }

}
