package com.yy.mobile.statistic;

/**
 * One statistic item. Its own fields make its JSON; the report state below is left out of it.
 */
public abstract class StatisticDataModelBase {
    /** The report this item is in, null while it is in none. */
    public transient Object reportContext;
    public transient boolean isReporting;

    /** The action the item is grouped under. */
    public abstract String getActionName();
}
