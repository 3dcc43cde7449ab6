/*
 * Keeps statistic items in one flat list and reports them as a JSON body under the "mobperf"
 * namespace. It follows the grouped container's cycle. getAsJson tags items not yet in flight with
 * the report context and puts them under "playload" beside the common fields. submitRequest posts
 * the string as application/json. The response callbacks then either delete the tagged items or
 * clear their reporting flag.
 */
package com.yy.mobile.statistic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.DefaultRetryPolicy;
import com.duowan.appupdatelib.exception.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.http.StringPostRequest;
import com.yy.mobile.util.FP;
import app.support.util.AppVersionHelper;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class StatisticNewDataContainer extends BaseStatisticDataContainer {
    public static final String TAG = "StatisticNewDataContainer";

    @Override
    public void addData(StatisticDataModelBase item) {
        // Null items are ignored. Unlike the grouped container, items here need no action name.
        if (item == null) {
            return;
        }
        dataList.add(item);
    }

    @Override
    public void clear() {
        dataList.clear();
    }


    @Override
    public String getAsJson(final Object reportContext, final AbstractReportProperty app) {
        if (reportContext == null || FP.empty(dataList)) {
            return null;
        }
        try {
            Gson gson = mGsonBuilder.create();
            JsonObject gsonObj = new JsonObject();

            List<StatisticDataModelBase> array = new ArrayList<StatisticDataModelBase>();
            // The copy-on-write list is iterated over a snapshot, so items added during
            // serialisation wait for the next call.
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

            // The object stays "{}" only when no item was free to send; then null is returned and
            // nothing is reported.
            if (gson.toJson(gsonObj).equals("{}")) {
                return null;
            }
            //上报的公共字段
            gsonObj.addProperty("ns", "mobperf");
            gsonObj.addProperty("platform", "android");
            gsonObj.addProperty("yyplatform", AppVersionHelper.getVersionInfo(BasicConfig.getInstance().getAppContext()).toString());
            gsonObj.addProperty("sid", GuidFactory.getInstance().getGuid());
            gsonObj.addProperty("sysversion", "Android" + Build.VERSION.RELEASE);
            // time is when the JSON is built, in epoch milliseconds, not when the items were
            // recorded.
            gsonObj.addProperty("time", System.currentTimeMillis());
            gsonObj.addProperty("device", Build.MANUFACTURER + "_" + Build.MODEL);

            return gson.toJson(gsonObj);
        } catch (Exception e) {
            MLog.error(TAG,e);
            return null;
        }
    }

    @Override
    public void onReportFail(Object reportContext) {
        // Matching is by reference, so only items tagged with this exact context lose their flag
        // and can be sent again.
        for (StatisticDataModelBase data : dataList) {
            if (data.reportContext == reportContext) {
                data.isReporting = false;
            }
        }
    }

    @Override
    public void onReportSuc(Object reportContext) {
        // Removing inside this loop works because the CopyOnWriteArrayList iterator walks a fixed
        // snapshot. remove(data) deletes the first equal element from the live list.
        for (StatisticDataModelBase data : dataList) {
            if (data.reportContext == reportContext) {
                dataList.remove(data);
            }
        }
    }

    @Override
    public void submitRequest(final Object context, final String url, final String data) {
        // These parameters stay empty, because the payload goes in the raw request body set below.
        DefaultRequestParam requestParams = new DefaultRequestParam();

        StringPostRequest request = new StringPostRequest<String>(url, requestParams,
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!MLog.isLogLevelAboveDebug()) {
                            MLog.debug(TAG, "janedoe postData succeed! " + response);
                        }
                        StatisticNewDataContainer.this.onReportSuc(context);

                    }
                }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                // Errors are logged only at verbose level. Either way, onReportFail releases the
                // batch so it is sent again.
                if(!MLog.isLogLevelAboveVerbose()){
                    MLog.verbose(TAG, "janedoe reportByHttp : onErrorResponse" , error.toString());
                }
                StatisticNewDataContainer.this.onReportFail(context);
            }

        });
        // The JSON from getAsJson becomes the raw body with this content type, not a form field.
        request.setContentType("application/json");
        request.setString(data);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 0));
        RequestManager.instance().submitRequest(request);
    }

}
