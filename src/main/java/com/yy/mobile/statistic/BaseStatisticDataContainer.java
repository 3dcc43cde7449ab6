/*
 * Shared base for statistic containers: a Gson builder set to write null fields and leave HTML
 * characters unescaped, plus a copy-on-write list for collected items. Every interface method here
 * does nothing, and getAsJson returns null, unless a subclass overrides it.
 */
package com.yy.mobile.statistic;

import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseStatisticDataContainer implements StatisticDataContainerInterface {
    public GsonBuilder mGsonBuilder = new GsonBuilder();
    public List<StatisticDataModelBase> dataList;

    public BaseStatisticDataContainer() {
        mGsonBuilder.serializeNulls().disableHtmlEscaping();
        dataList = new CopyOnWriteArrayList<StatisticDataModelBase>();
    }

    @Override
    public void addData(StatisticDataModelBase item) {

    }

    @Override
    public void clear() {

    }


    @Override
    public String getAsJson(Object reportContext, AbstractReportProperty app) {

        return null;
    }

    @Override
    public void onReportFail(Object reportContext) {

    }


    @Override
    public void onReportSuc(Object reportContext) {


    }

    @Override
    public void submitRequest(final Object reportContext, final String url, final String data) {

    }


}
