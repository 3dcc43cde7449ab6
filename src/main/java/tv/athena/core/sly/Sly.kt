package tv.athena.core.sly

/**
 * The message bus: a subscriber's `$$SlyBinder` takes the messages posted here until it leaves.
 */
class Sly {

    companion object {
        private val bridge = SlyBridge()

        @JvmStatic
        fun postMessage(message: Any) {
            bridge.dispatch(message)
        }

        @JvmStatic
        fun subscribe(subscriber: Any): Boolean = bridge.subscribe(subscriber)

        @JvmStatic
        fun unSubscribe(subscriber: Any): Boolean = bridge.unSubscribe(subscriber)
    }
}
