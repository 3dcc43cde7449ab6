/*
 * Checks a url with the given parameters, then turns the response string into results through the
 * supplied IUpdateHelper.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity

interface IUpdateChecker {
    fun checkVersion(
        url: String,
        param: RequestEntity,
        helper: IUpdateHelper
    )

    fun processCheckResult(
        response: String,
        helper: IUpdateHelper
    )
}
