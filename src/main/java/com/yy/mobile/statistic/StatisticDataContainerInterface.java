package com.yy.mobile.statistic;

/**
 * Collects statistic items and reports them in batches: getAsJson tags the unsent items with a
 * report context and returns their payload, submitRequest sends it, and onReportSuc / onReportFail
 * drop or release the items of that context.
 */
public interface StatisticDataContainerInterface {
    void addData(StatisticDataModelBase item);

    void clear();

    String getAsJson(Object reportContext, AbstractReportProperty app);

    void onReportFail(Object reportContext);

    void onReportSuc(Object reportContext);

    void submitRequest(Object reportContext, String url, String data);
}
