/*
 * Contract for a service connection: bind a uid with a token provider, send requests to a named
 * service function, subscribe to broadcast groups, and unbind. Every operation except
 * getConnectStatus reports its result through its own callback type instead of a return value;
 * getConnectStatus answers synchronously. Broadcast groups come in two forms, numeric GroupType
 * lists and string sets, and each form has matching subscribe and unsubscribe calls.
 */
package tv.athena.service.api.hide

import com.google.protobuf.nano.MessageNano

import com.yy.platform.baseservice.IChannelListener

import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.GroupType
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback

interface IService {

    fun bind(uid: Long, loginType: Int , tokenProvider: ITokenProvider, bindCallback: IBindCallback)

    /**
     * Same as the first bind, but takes the base service's IChannelListener.ITokenProvider instead
     * of this package's ITokenProvider.
     */
    fun bind(uid: Long, loginType: Int , tokenProvider: IChannelListener.ITokenProvider, bindCallback: IBindCallback)

    fun getConnectStatus(): ConnectStatus

    /**
     * Protobuf-nano overload: the request is a MessageNano and the callback is typed by the
     * expected response type T.
     */
    fun <T: MessageNano> send(serviceName: String, funcName: String, requestID: String, packer: MessageNano, headers: Map<String, String>, callback: IMessageCallback<T>)

    /**
     * Raw-bytes overload that takes one extra header as headerKey and headerVal, alongside the
     * headers map.
     */
    fun send(serviceName: String, funcName: String, requestID: String, packer: ByteArray, headerKey: String, headerVal: String, headers: Map<String, String>, callback: IDataCallback)

    /**
     * Raw-bytes overload whose callback is typed by an IUnPack type K.
     */
    fun <K: IUnPack> send(serviceName: String, funcName: String, requestID: String, packer: ByteArray, headers: Map<String, String>, callback: IByteArrayCallback<K>)

    fun setKickByService(callback: IBindCallback)

    fun subscribeBroadcast(groupTypeList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback/*结果回调*/)

    fun subscribeStrBroadcast(groups: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun unSubscribeStrBroadcast(groups: Set<String>, callback: ISubscribeGroupTypeCallback)

    fun unsubscribeBroadcast(groupTypeList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback/*结果回调*/)

    fun unbind(unbindCallback: IUnbindCallback)
}
