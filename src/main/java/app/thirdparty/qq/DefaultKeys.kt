package app.thirdparty.qq

/**
 * 默认QQ key
 *
 */
object DefaultKeys {
    /**
     * Consumer key used whenever the app resources define no QQ key.
     */
    var defaultConsumerKey = ""
}
