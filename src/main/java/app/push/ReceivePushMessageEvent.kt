/*
 * Wraps one PushMessage and defers equality and hashing to it. message must be set before any of
 * these is called, or the lateinit read throws.
 */
package app.push

class ReceivePushMessageEvent {

    lateinit var message: PushMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivePushMessageEvent) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ReceivePushMessageEvent(data=$message)"
    }

}
