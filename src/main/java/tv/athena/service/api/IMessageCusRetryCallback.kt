package tv.athena.service.api

import android.os.Bundle
import com.google.protobuf.nano.MessageNano

/** An IMessageCallback that gives the channel its own retry settings for the call. */
interface IMessageCusRetryCallback<T : MessageNano> : IMessageCallback<T> {
    fun getRetryStrategy(): Bundle
}
