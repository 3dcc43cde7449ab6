/*
 * Collects statistic items grouped by action name and reports them in batches. getAsJson tags each
 * item not yet in flight with the caller's report context and serialises those items with common
 * device fields. submitRequest posts that JSON, and its callbacks call onReportSuc to drop the
 * tagged items or onReportFail to release them for a later batch. The same context object has to
 * reach both getAsJson and submitRequest, because items are matched by reference.
 */
package com.yy.mobile.statistic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DefaultRequestParam;
import com.duowan.appupdatelib.exception.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.util.FP;
import tv.athena.util.NetworkUtils;
import app.support.util.AppVersionHelper;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticDataContainer implements StatisticDataContainerInterface {
    public static final String TAG = "StatisticDataContainer";
    public static StatisticDataContainer mInstance;
    public Map<String, List<StatisticDataModelBase>> dataMap;
    public final GsonBuilder mGsonBuilder = new GsonBuilder();

    public StatisticDataContainer() {
        mGsonBuilder.serializeNulls().disableHtmlEscaping();
        dataMap = new ConcurrentHashMap<String, List<StatisticDataModelBase>>();
    }

    /**
     * Lazily creates one shared instance; synchronized so that concurrent first calls still create
     * only one.
     */
    synchronized public static StatisticDataContainer instance() {
        if (mInstance == null) {
            mInstance = new StatisticDataContainer();
        }
        return mInstance;
    }

    @Override
    public synchronized void addData(StatisticDataModelBase item) {
        // Items without an action name cannot be grouped and are dropped without notice.
        if (item == null || item.getActionName() == null) {
            return;
        }
        String actionName = item.getActionName();
        if (!dataMap.containsKey(actionName)) {
            dataMap.put(actionName, new ArrayList<StatisticDataModelBase>());
        }
        if (dataMap.get(actionName) == null) {
            dataMap.put(actionName, new ArrayList<StatisticDataModelBase>());
        }
        dataMap.get(actionName).add(item);
    }

    @Override
    public void clear(){
        dataMap.clear();
    }

    @Override
    public String getAsJson(Object reportContext, AbstractReportProperty app) {
        // A null context or an empty map yields null at once.
        if (reportContext == null || FP.empty(dataMap)) {
            return null;
        }
        try {
            Gson gson = mGsonBuilder.create();
            JsonObject gsonObj = new JsonObject();

            for (Map.Entry<String, List<StatisticDataModelBase>> item : dataMap.entrySet()) {

                List<StatisticDataModelBase> array = new ArrayList<StatisticDataModelBase>();
                for (StatisticDataModelBase data : item.getValue()) {
                    // Items tagged by an earlier call are skipped, so a batch still in flight is
                    // not sent twice. For example, with "login" mapped to [a in flight, b], only b
                    // goes out under "login", and b now carries this context.
                    if (!data.isReporting) {
                        data.reportContext = reportContext;
                        data.isReporting = true;
                        array.add(data);
                    }
                }
                // Actions with nothing new add no key, so the object can stay empty even when the
                // map is not.
                if (array.size() > 0) {
                    gsonObj.add(item.getKey(), gson.toJsonTree(array));
                }
            }

            // "{}" means every remaining item was already in flight, or every list was emptied by
            // earlier successes. The test must come before the common fields are added, because
            // those fields would make the object non-empty.
            if (gson.toJson(gsonObj).equals("{}")) {
                return null;
            }

            gsonObj.addProperty("app_ver", AppVersionHelper.getVersionInfo(BasicConfig.getInstance().getAppContext()).toString());
            gsonObj.addProperty("platform", "android");
            gsonObj.addProperty("os_ver", "Android" + Build.VERSION.RELEASE);
            gsonObj.addProperty("hardware", Build.MANUFACTURER + "_" + Build.MODEL);
            gsonObj.addProperty("network", NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext()));
            // Without report properties the JSON is still returned, just without a uid field.
            if(app != null) {
                gsonObj.addProperty("uid", app.getUid());
            }else{
                MLog.error(TAG,"statistic get json data error! can not get uid!");
            }

            if(!MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, gson.toJson(gsonObj));
            }
            return gson.toJson(gsonObj);
        } catch (Exception e) {
            MLog.error(TAG, e);
            return null;
        }
    }

    @Override
    public void onReportFail(Object reportContext) {
        // Clearing the flag lets these items go out again on the next getAsJson. Only items tagged
        // with this exact context object are released.
        for (Map.Entry<String, List<StatisticDataModelBase>> item : dataMap.entrySet()) {
            for (StatisticDataModelBase data : item.getValue()) {
                if (data.reportContext == reportContext) {
                    data.isReporting = false;
                }
            }
        }
    }

    @Override
    public void onReportSuc(Object reportContext) {
        for (Map.Entry<String, List<StatisticDataModelBase>> item : dataMap.entrySet()) {
            // Removal goes through the iterator, which lets these ArrayLists shrink while being
            // looped over. Emptied lists stay in the map under their action name.
            for (Iterator<StatisticDataModelBase> ite = item.getValue().iterator(); ite.hasNext(); ) {
                StatisticDataModelBase data = ite.next();
                if (data.reportContext == reportContext) {
                    ite.remove();
                }
            }
        }
    }

    @Override
    public void submitRequest(final Object context, final String url, final String data) {
        DefaultRequestParam requestParams = new DefaultRequestParam();
        // The whole JSON string travels as one multipart form field named yy_mobile_stat.
        requestParams.put("yy_mobile_stat", data);
        if(!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "postData, yy_mobile_stat : " + data);
        }
        RequestManager.instance().submitMultipartPostRequest(url,
                requestParams, new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(!MLog.isLogLevelAboveDebug()) {
                            MLog.debug(TAG, "postData succeed! " + response);
                        }
                        // Passing the same context on means only this batch's items are removed.
                        StatisticDataContainer.this.onReportSuc(context);
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        MLog.error(TAG, "postData failed! " + error.toString());
                        // On error the batch is released rather than removed, so the next
                        // getAsJson sends it again.
                        StatisticDataContainer.this.onReportFail(context);
                    }
                });
    }



}
