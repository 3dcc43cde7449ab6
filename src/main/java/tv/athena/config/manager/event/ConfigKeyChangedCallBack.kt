package tv.athena.config.manager.event

/**
 * Told the new value of a config key when a fetch changes it (AppConfig.addCallBack).
 */
interface ConfigKeyChangedCallBack {

    fun keyChanged(valuse: String)
}
