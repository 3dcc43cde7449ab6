/*
 * Adapts an HTTP ICallback to the two lambdas a data source receives. A non-null result goes to
 * the success lambda, while transport failures and empty results both go to the optional failure
 * lambda.
 */
package app.config.source

import tv.athena.config.manager.data.ConfigResponse
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback

/**
 * desc :　服务端配置网络请求回调
 */
class ConfigCallback(private val failureCallback: ((Throwable) -> Unit)?,
                     private val successCallback: (ConfigResponse) -> Unit)  :
    ICallback<ConfigResponse> {


    override fun onFailure(request: IRequest<ConfigResponse>, e: Throwable?) {
        // the failure callback is invoked even when no throwable is given
        @Suppress("UNCHECKED_CAST")
        (failureCallback as ((Throwable?) -> Unit)?)?.invoke(e)
    }

    override fun onResponse(response: IResponse<ConfigResponse>) {
        val configResponse = response.result
        configResponse?.let {
            successCallback.invoke(it)
        } ?: let {
            failureCallback?.invoke(Exception("ConfigResponse is null"))
        }
    }

}
