/*
 * Mutable holder for one push message: a numeric type, string data, description, server and method
 * names, and a header map. equals compares all six fields, and hashCode folds the same six in the
 * same order, so equal messages hash alike. Every lateinit field must be set before equals,
 * hashCode or toString runs, or the read throws.
 */
package app.push

class PushMessage {

    var messageType = 0

    lateinit var data: String

    lateinit var desc: String

    lateinit var serverName: String

    lateinit var methodName: String

    lateinit var headers: Map<String, String>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushMessage) return false

        if (messageType != other.messageType) return false
        if (data != other.data) return false
        if (desc != other.desc) return false
        if (serverName != other.serverName) return false
        if (methodName != other.methodName) return false
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold starts from messageType: with type 3, the next step gives 93 plus data's hash.
        var result = messageType
        result = 31 * result + data.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + serverName.hashCode()
        result = 31 * result + methodName.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushMessage(messageType=$messageType, data=$data, desc=$desc, serverName=$serverName, methodName=$methodName, headers=$headers)"
    }


}
