package com.yy.mobile.http.download

import io.reactivex.Observable

interface IDispatcher {

    /**
     * priority defaults to 0 and can be changed later through changeDownloadTaskPriority.
     */
    fun download(url: String, savePath: String, priority: Int = 0): Observable<FileInfo>

    /**
     * 设置最大同时运行数
     */
    fun setMaxDownloadCount(maxCount: Int)

    /**
     * 改变下载任务的优先级
     * @param url 下载地址
     * @return true 改变成功 ，false 无此url
     */
    fun changeDownloadTaskPriority(url: String, priority: Int): Boolean


}
