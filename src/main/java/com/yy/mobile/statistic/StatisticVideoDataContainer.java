package com.yy.mobile.statistic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.util.FP;
import app.support.util.AppVersionHelper;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the same flat list as StatisticNewDataContainer, but under the "videoperf.mob"
 * namespace. Only getAsJson is overridden, and apart from the ns value its body matches the
 * parent's. Adding, clearing, posting and the success and failure callbacks all come from the
 * parent.
 */
public class StatisticVideoDataContainer extends StatisticNewDataContainer {
    public static final String TAG = "StatisticVideoDataContainer";

    @Override
    public String getAsJson(Object reportContext, AbstractReportProperty app) {
        if (reportContext == null || FP.empty(dataList)) {
            return null;
        }
        try {
            Gson gson = mGsonBuilder.create();
            JsonObject gsonObj = new JsonObject();

            List<StatisticDataModelBase> array = new ArrayList<StatisticDataModelBase>();
            // As in the parent, only items not already in flight are tagged with this context, so
            // the inherited onReportSuc or onReportFail can find them later by that reference.
            for (StatisticDataModelBase data : dataList) {
                if (!data.isReporting) {
                    data.reportContext = reportContext;
                    data.isReporting = true;
                    array.add(data);
                }
            }
            if (array.size() > 0) {
                gsonObj.add("playload", gson.toJsonTree(array));
            }

            if (gson.toJson(gsonObj).equals("{}")) {
                return null;
            }
            //insight的内容
            gsonObj.addProperty("ns", "videoperf.mob");
            // Apart from ns, these common fields are the parent's, so the two payloads differ only
            // in namespace and in which items they carry.
            gsonObj.addProperty("platform", "android");
            gsonObj.addProperty("yyplatform", AppVersionHelper.getVersionInfo(BasicConfig.getInstance().getAppContext()).toString());
            gsonObj.addProperty("sid", GuidFactory.getInstance().getGuid());
            gsonObj.addProperty("sysversion", "Android" + Build.VERSION.RELEASE);
            gsonObj.addProperty("time", System.currentTimeMillis());
            gsonObj.addProperty("device", Build.MANUFACTURER + "_" + Build.MODEL);

            return gson.toJson(gsonObj);
        } catch (Exception e) {
            MLog.error(TAG,e);
            return null;
        }
    }

}
