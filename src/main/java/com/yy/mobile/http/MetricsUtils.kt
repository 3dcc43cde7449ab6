/*
 * Shortens a URL to a prefix for metrics logging by dropping the query string or, when there is
 * none, the last path segment.
 */
package com.yy.mobile.http

public object MetricsUtils {

    /**
     * 获取URL前缀, 过滤掉常见的request参数
     * 有'?'时截取到'?'之前, 否则截取到最后一个'/'之前
     */
    public fun getUrlPrefix(url: String): String {
        var prefix = url
        val indexOf = url.indexOf('?')
        // A '?' at index 0 counts as absent; "a/b?x=1" gives "a/b" and "a/b/c" gives "a/b".
        if (indexOf > 0) {
            prefix = url.substring(0, indexOf)
        } else {
            val lastIndexOf = url.lastIndexOf('/')
            if (lastIndexOf > 0) {
                prefix = url.substring(0, lastIndexOf)
            }
        }
        return prefix
    }
}
