package tv.athena.service.api

import android.os.Bundle

/** An IByteArrayCallback that gives the channel its own retry settings for the call. */
interface IByteArrayCusRetryCallback<K : IUnPack> : IByteArrayCallback<K> {
    fun getRetryStrategy(): Bundle
}
