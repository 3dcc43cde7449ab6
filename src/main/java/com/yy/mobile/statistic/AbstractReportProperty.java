package com.yy.mobile.statistic;

/**
 * What a report says about the app's user.
 */
public abstract class AbstractReportProperty {
    public abstract long getUid();
}
