package tv.athena.service.api

import tv.athena.service.api.hide.IService

/**
 * Facade of the service channel: calls go to the implementation set with setServiceImpl; before
 * one is set, bind and unbind do nothing and the status is UNKNOWN.
 */
object Service {
    @Volatile
    private var impl: IService? = null

    @JvmStatic
    fun setServiceImpl(service: IService) {
        impl = service
    }

    @JvmStatic
    fun bind(uid: Long, loginType: Int, tokenProvider: ITokenProvider, bindCallback: IBindCallback) {
        impl?.bind(uid, loginType, tokenProvider, bindCallback)
    }

    @JvmStatic
    fun unbind(unbindCallback: IUnbindCallback) {
        impl?.unbind(unbindCallback)
    }

    @JvmStatic
    fun getConnectStatus(): ConnectStatus = impl?.getConnectStatus() ?: ConnectStatus.UNKNOWN
}
