/*
 * Holds the metrics api an app implements: counts, return codes with a value, and a statistics
 * record made of int, long and string field maps.
 */
package com.yy.platform.loginlite;

import java.util.Map;

public interface ILoginliteListener {
    interface ILoginliteWellatoMetricsStatisApi {
        void reportCount(int sCode, String uri, String countName, long count);

        void reportReturnCode(int sCode, String uri, long value, String code);

        void reportStatisticContentTemporary(String act, Map<String, Integer> intFields, Map<String, Long> longFields, Map<String, String> stringFields);

        void reportCount(int sCode, String uri, String countName, long count, int times);
    }
}
