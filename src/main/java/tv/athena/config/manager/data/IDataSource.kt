package tv.athena.config.manager.data

import app.config.source.ConfigRequest

/**
 * Where config values come from: the server (ConfigDataSource) or the local copy
 * (ConfigCacheSource).
 */
interface IDataSource {

    fun getConfigs(request: ConfigRequest, onResponse: (ConfigResponse) -> Unit, onError: ((Throwable) -> Unit)?)

    fun updateConfigs(response: ConfigResponse)
}
