package tv.athena.http.api

import tv.athena.http.api.callback.IProgressListener

/**
 * 描述: 上传请求
 */
interface IUpLoadRequest<T> : IRequest<T> {

    /**
     * 进度回调
     */
    fun setProgressListener(progressListener: IProgressListener): IRequest<T>

}
