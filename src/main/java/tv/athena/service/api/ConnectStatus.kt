package tv.athena.service.api

/**
 * The service channel's states, in the order of the channel's status codes (the code is the index).
 */
enum class ConnectStatus(val status: Int) {
    UNKNOWN(0),
    CONNECTING(1),
    CONNECTED(2),
    BINDING(3),
    BINDED(4)
}
