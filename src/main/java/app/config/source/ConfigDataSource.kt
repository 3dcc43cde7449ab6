/*
 * Serves configs by enqueueing the request from ConfigFetcher, with ConfigCallback relaying the
 * outcome to the caller's lambdas when the HTTP layer responds. Writing configs back is rejected
 * with an exception.
 */
package app.config.source

import app.config.fetch.ConfigFetcher
import tv.athena.config.manager.data.ConfigResponse
import tv.athena.config.manager.data.IDataSource

/**
 * 服务端配置数据源回调
 */
class ConfigDataSource : IDataSource {


    override fun getConfigs(
        request: ConfigRequest,
        onResponse: (ConfigResponse) -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ) {

        ConfigFetcher.fetchConfigs(request).enqueue(ConfigCallback(onFailure,onResponse))
    }

    override fun updateConfigs(response: ConfigResponse) {
        throw RuntimeException("Not Support operation")
    }


}
