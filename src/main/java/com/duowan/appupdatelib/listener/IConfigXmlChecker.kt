/*
 * Checks the config XML for an UpdateEntity, reporting the resulting entity or a failure through
 * Listener.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * Xml 配置更新
 */
interface IConfigXmlChecker {

    interface Listener {
        fun onSuccess(entity: UpdateEntity)
        fun onError()
    }

    fun checkConfigPathXml(
        updateEntity: UpdateEntity?,
        listener: Listener
    )
}
