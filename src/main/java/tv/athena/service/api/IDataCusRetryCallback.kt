package tv.athena.service.api

import android.os.Bundle

/** An IDataCallback that gives the channel its own retry settings for the call. */
interface IDataCusRetryCallback : IDataCallback {
    fun getRetryStrategy(): Bundle
}
