/*
 * Bridges the app's service API to a lower-level RPC channel: it creates the channel, turns
 * incoming pushes into bus events, and wraps each outgoing request so that its reply or failure
 * reaches the caller's callback. init must run first, because every other call goes through the
 * nullable channel and does nothing while that is null. Requests start a perf timer keyed by time
 * and names, and the matching RPC callback ends it with "0", "UnPackFail" or "RpcFail". Push
 * listeners, the status notifier and the metrics reporter all share the object's connectStatus and
 * app ids, and post results to the Sly bus.
 */
package app.service.impl

import android.os.Bundle
import tv.athena.core.sly.Sly
import app.support.util.StatsReporter
import app.perf.PerfTracker
import o.a.svc.log.LogProfileImpl
import com.google.protobuf.nano.MessageNano
import rpc.request.SetRequest
import rpc.request.TraceRequest
import rpc.request.TimedRequest
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IChannelListener
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.profile.ChannelProfile
import com.yy.platform.baseservice.profile.ServiceProfileFactory
import tv.athena.klog.api.KLog
import tv.athena.service.api.ByteArrayResponse
import tv.athena.service.api.BindResponse
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.DataResponse
import tv.athena.service.api.GroupType
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IByteArrayCusRetryCallback
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.IDataCusRetryCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.IMessageCusRetryCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.IUnPack
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.service.api.event.ServiceBroadcastStrGroupEvent
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.service.api.event.SvcStateEvent
import tv.athena.service.api.hide.IService
import tv.athena.util.RuntimeInfo

object ServiceImpl : IService {

    /**
     * Last state reported by ChannelStatusNotifier; it stays UNKNOWN until the channel reports a
     * status.
     */
    private var connectStatus : ConnectStatus = ConnectStatus.UNKNOWN
    /**
     * Set by init; while it is null, each call below made through ?. is skipped and its callback
     * never fires.
     */
    var channel: IChannel? = null
    /**
     * Replaced by init; the packet-error reporter and WellatoMetricsReporter read it.
     */
    private var metricsAppId = 50230
    /**
     * Used for push counts and perf timers; no method here assigns it.
     */
    private var statsAppId = 50230

    /**
     * Counts each unicast under the server name and posts it on the bus, with a null funcName or
     * message replaced by "" or an empty array.
     */
    val unicastNotifier = object : IChannelListener.IServiceUnicastNotify {
        override fun onUnicast(uid: Long, serverName: String, funcName: String?, bizId: String?, message: ByteArray?) {
            StatsReporter.reportCount(statsAppId, serverName, funcName + "_Unicast", 1)

            val event = ServiceUnicastEvent(uid, serverName, funcName ?: "", message ?: byteArrayOf())
            Sly.postMessage(event)
            KLog.i("ServiceImpl", "sent unicast $event")
        }
    }

    val strGroupBroadcastNotifier = object : IChannelListener.IServiceStrGroupBroadcastNotify {
        /**
         * 收到广播时的回调
         *
         * @param groupStr 从哪个字符类型groupId过来的广播
         * @param serverName 由哪个模块发送的数据
         * @param funcName 由哪个函数发送的数据
         * @param message 广播数据
         */
        override fun onBroadCastFromStrGroup(
                uid: Long, groupStr: String, serverName: String?, funcName: String?, bizId: String?,
                message: ByteArray?) {

            // Both uri and count name come from the group string, so group "room1" is counted as
            // uri "room1", name "room1_Boardcast".
            StatsReporter.reportCount(statsAppId, groupStr, groupStr + "_Boardcast", 1)

            // Null server name, function name or payload become "" or an empty array, so
            // subscribers always get non-null fields.
            val event = ServiceBroadcastStrGroupEvent(uid, groupStr, serverName ?: "", funcName
                    ?: "", message
                    ?: byteArrayOf())
            Sly.postMessage(event)
            KLog.i("ServiceImpl", "sent broadcast $event")

        }
    }

    val broadcastNotifier = object : IChannelListener.IServiceBroadcastNotify {
        override fun onBroadCast(uid: Long, subSid: Long, sequence: Long, serverName: String?, funcName: String?, bizId: String?, message: ByteArray?) {

            // The uri is the server name and the name carries the function. For server "user" and
            // function "login", this gives uri "user" and name "login_Boardcast".
            StatsReporter.reportCount(statsAppId, serverName ?: "", "${funcName ?: ""}_Boardcast", 1)

            // subSid and sequence are passed through unchanged, next to the same null-to-empty
            // defaults.
            val event = ServiceBroadcastEvent(uid, subSid, sequence, serverName ?: "", funcName ?: "", message
                    ?: byteArrayOf())
            Sly.postMessage(event)

            KLog.i("ServiceImpl", "sent broadcast $event")
        }

    }

    /**
     * Records a packet error as a return code under metricsAppId, with value 1 and the numeric
     * error turned into its decimal string.
     */
    val reportPktApi = object : IChannelListener.IReportPktApi {
        override fun reportPktError(err: Int, name: String?, uri: String) {
            StatsReporter.reportReturnCode(metricsAppId, uri, 1, "$err")
        }

    }

    /**
     * Turns the channel's integer status into a ConnectStatus and posts a SvcStateEvent only when
     * the status really changes.
     */
    object ChannelStatusNotifier : IChannelListener.IChannelStatusNotify {
        override fun onStatus(status: Int) {
            // Status values from 0 up to BINDED.status are read as enum ordinals, so this relies
            // on the ConnectStatus declaration order matching those numbers; -1, or anything above
            // BINDED, becomes UNKNOWN.
            val newStatus = if (status<=ConnectStatus.BINDED.status && status>=0) {
                ConnectStatus.values()[status]
            } else {
                ConnectStatus.UNKNOWN
            }
            // A repeated identical status posts nothing, so subscribers see only transitions.
            if (connectStatus != newStatus) {
                connectStatus = newStatus
                val event = SvcStateEvent(connectStatus)
                Sly.postMessage(event)

                KLog.i("ServiceImpl", "Sevice Status: Sly post messsage $event")
            }
        }

    }

    override fun getConnectStatus() = connectStatus

    /**
     * Order matters: this object is registered with Service before the channel exists, and
     * listeners are attached only after the channel has been created, since each register call is
     * a no-op on a null channel.
     */
    fun init(uid: Long, areaCode: String, serverIp: String, port: Int, headers: Map<String,String>, routeArgs:Map<String, String>, metricsAppId:Int) {
        Service.setServiceImpl(this)
        this.metricsAppId = metricsAppId

        KLog.i("ServiceImpl", "Sevice start")

        // The status notifier goes in at creation, so status reports from the channel can reach it
        // as soon as the channel exists.
        channel = YYServiceCore.init(RuntimeInfo.getAppContext(), uid, areaCode, ServiceProfileFactoryImpl(serverIp, port),
                ChannelStatusNotifier)

        registerUnicast()
        registerBroadcast()
        channel?.setWellatoMetricsApi("", WellatoMetricsReporter())
        registerReportPktApi()

        // Empty header or route maps are not passed on, so any defaults already held by the
        // channel are left as they are.
        headers?.takeIf { it.isNotEmpty() }?.apply {
            channel?.setDefaultHeaders(this)
        }
        routeArgs?.takeIf { it.isNotEmpty() }?.apply {
            channel?.setDefaultRouteArgs(this)
        }
    }

    /**
     * Removing the listener before adding it means that calling this again does not register the
     * same listener a second time.
     */
    fun registerUnicast() {
        KLog.i("ServiceImpl", "registerUnicast")
        channel?.unregistUnicastListener(unicastNotifier)
        channel?.registUnicastListener(unicastNotifier)

    }

    /**
     * Both broadcast kinds share one register/unregister call on the channel, and each notifier is
     * removed and re-added the same way as the unicast one.
     */
    fun registerBroadcast() {
        KLog.i("ServiceImpl", "registerBroadcast")
        channel?.unregistBroadcastListener(broadcastNotifier)
        channel?.unregistBroadcastListener(strGroupBroadcastNotifier)

        channel?.registBroadcastListener(broadcastNotifier)
        channel?.registBroadcastListener(strGroupBroadcastNotifier)
    }

    fun registerReportPktApi() {
        channel?.setReportPktApi(reportPktApi)
    }

    override fun bind(uid: Long, tokenType: Int, tokenProvider: IChannelListener.ITokenProvider, callback: IBindCallback) {
        channel?.bind(uid, tokenType, tokenProvider, BindCallbackAdapter(callback))
    }

    /**
     * Logs an error on every call, then adapts the string token provider to the byte form and goes
     * through the other overload.
     */
    override fun bind(uid: Long, tokenType: Int, tokenProvider: ITokenProvider, callback: IBindCallback) {
        KLog.e("ServiceImpl", "api bind(uid: Long, tokenType: Int, tokenProvider: ITokenProvider, callback: IBindCallback) is Deprecated, call bind(uid: Long, tokenType: Int, tokenProvider: IChannelListener.ITokenProvider, callback: IBindCallback) instead")
        bind(uid, tokenType, TokenProviderAdapter(tokenProvider), callback)
    }

    /**
     * Installs a new force-unbind listener that reports to this callback through onKickOut; it is
     * also called on each successful bind.
     */
    override fun setKickByService(callback: IBindCallback) {
        channel?.setForceUnBindListener(ForceUnBindAdapter(callback))
    }

    override fun unbind(callback: IUnbindCallback) {
        channel?.unBind(UnbindRpcCallback(callback))
    }

    /**
     * The protobuf message is serialized here and sent with proto type "protobuf"; the perf key,
     * for example "123_user_login", starts the timer that MessageRpcCallback later ends.
     */
    override fun <T : MessageNano> send(context: String, serverName: String, funcName: String, message: MessageNano,
                                clientHeader: Map<String, String>, callback: IMessageCallback<T>) {
        val perfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
        PerfTracker.startPerf(statsAppId, "${serverName}_$funcName", perfKey)

        channel?.rpcCall(TraceRequest.TraceRequestBody(context, serverName, funcName, MessageNano.toByteArray(message), "protobuf", null, clientHeader, null), callback.messageRetryStrategy(), MessageRpcCallback( serverName, funcName, callback, perfKey, message))

    }

    /**
     * The payload is sent as given with an empty proto type; ByteArrayRpcCallback decodes the
     * reply through the caller's IUnPack.
     */
    override fun <K: IUnPack> send(context: String, serverName: String, funcName: String, message: ByteArray,
                                   clientHeader: Map<String, String>, callback: IByteArrayCallback<K>) {
        val perfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
        PerfTracker.startPerf(statsAppId, "${serverName}_$funcName", perfKey)

        channel?.rpcCall(TraceRequest.TraceRequestBody(context, serverName, funcName, message, "", null, clientHeader, null), callback.byteArrayRetryStrategy(), ByteArrayRpcCallback(serverName, funcName, callback, perfKey, message))
    }

    /**
     * Only this overload passes the caller's proto type and trace id; the raw reply bytes come
     * back unparsed through DataRpcCallback.
     */
    override fun send(context: String, serverName: String, funcName: String, message: ByteArray,
                      protoType: String, tranceid : String, clientHeader: Map<String, String>, callback: IDataCallback) {
        val perfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
        PerfTracker.startPerf(statsAppId, "${serverName}_$funcName", perfKey)

        channel?.rpcCall(TraceRequest.TraceRequestBody(context, serverName, funcName, message, protoType, null, clientHeader, tranceid), callback.dataRetryStrategy(), DataRpcCallback(serverName, funcName, callback, perfKey, message))
    }

    /**
     * Builds one RouteInfo per GroupType, keeping the same order and copying groupType and
     * groupId; an empty list gives an empty list.
     */
    fun convertGroups(groupList: ArrayList<GroupType>) : ArrayList<base.service.channel.impl.route.RouteInfo> {
        val newList = ArrayList<base.service.channel.impl.route.RouteInfo>()
        groupList.forEach {
            newList.add(base.service.channel.impl.route.RouteInfo(it.groupType, it.groupId))
        }
        return newList
    }

    override fun subscribeBroadcast(groupList : ArrayList<GroupType>,callback : ISubscribeGroupTypeCallback) {
        channel?.subscribeBroadcast(convertGroups(groupList), SubscribeRpcCallback(callback))
    }

    override fun unsubscribeBroadcast(groupList: ArrayList<GroupType>, callback: ISubscribeGroupTypeCallback) {
        channel?.unSubscribeBroadcast(convertGroups(groupList), UnsubscribeRpcCallback(callback))
    }

    /**
     * Each group string is wrapped in a RouteEntry, and the result is collected back into a set
     * before subscribing.
     */
    override fun subscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        val newlist = groupList.map { base.service.channel.impl.route.RouteEntry(it) }.toSet()
        channel?.subscribeStrBroadcast(newlist, SubscribeStrRpcCallback(callback))
    }

    override fun unSubscribeStrBroadcast(groupList: Set<String>, callback: ISubscribeGroupTypeCallback) {
        val newlist = groupList.map { base.service.channel.impl.route.RouteEntry(it) }.toSet()
        channel?.unSubscribeStrBroadcast(newlist, UnsubscribeStrRpcCallback(callback))
    }

    class ForceUnBindAdapter(val callback: IBindCallback) : IChannelListener.IForceUnBindNotify {
        override fun onForceOut(uid: Long, code: Int, errorMsg: String?) {
            // A null error message reaches the caller as "".
            callback.onKickOut(uid, code, errorMsg ?: "")
        }
    }

    /**
     * Supplies the channel's connection profile: it returns a fixed address profile only when
     * serverIp is non-empty, and null otherwise.
     */
    class ServiceProfileFactoryImpl constructor(private val serverIp: String, private val port: Int) : ServiceProfileFactory {
        override fun channelProfile(): ChannelProfile? {
            return if (serverIp.length > 0) {
                object : ChannelProfile() {
                    override fun ipAddress(): String {
                        return serverIp
                    }

                    override fun ipPort(): Int {
                        return port
                    }
                }
            } else {
                null
            }
        }

        override fun logProfile(): LogProfileImpl {
            return LogProfileImpl()
        }

    }

    class TokenProviderAdapter(val tokenProvider: ITokenProvider) : IChannelListener.ITokenProvider {
        override fun getToken(uid: Long): ByteArray {
            // The caller's string token is encoded as UTF-8 bytes for the channel, once for each
            // uid it asks about.
            return tokenProvider.getToken(uid).toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * Adapts the channel's bind reply to IBindCallback, using "" and -1 in place of any field
     * missing from a null reply.
     */
    class BindCallbackAdapter(val callback: IBindCallback) : IRPCChannel.RPCCallback<rpc.request.SimpleRequest.SimpleResponse?> {

        override fun onSuccess(requestId: Int, data: rpc.request.SimpleRequest.SimpleResponse?) {
            // The kick listener is installed before success is reported, so a forced unbind right
            // after binding still reaches this callback.
            setKickByService(callback)
            callback.onBindSuccess(BindResponse(
                    data?.mContext ?: "",
                    data?.mResCode ?: -1,
                    data?.mResMsg ?: "",
                    data?.mServerHeaders ?: emptyMap()))
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "bind fail requestId: $requestId, sdkcode: $resultCode, srvResCode:$srvResCode", cause)
            // Channel failures carry the SDK and server codes, 0 as the service code, and the
            // cause's message or "".
            callback.onBindFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }
    }

    /**
     * Reports unbind results through the IUnbindCallback methods named onBindSuccess and
     * onBindFail, with the same -1 and "" defaults as bind.
     */
    class UnbindRpcCallback(val callback: IUnbindCallback) : IRPCChannel.RPCCallback<TimedRequest.TimedResponse?> {

        override fun onSuccess(requestId: Int, data: TimedRequest.TimedResponse?) {
            callback.onBindSuccess(data?.mContext ?: "", data?.mResCode ?: -1,
                    data?.mResMsg ?: "")
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "unbind fail requestId: $requestId, sdkcode: $resultCode, srvResCode:$srvResCode", cause)
            callback.onBindFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }
    }

    /**
     * Forwards channel metrics to StatsReporter under the app id the channel gives and, when
     * metricsAppId is positive, again under metricsAppId: with appId 100 and metricsAppId 7, one
     * count is reported twice, once per id.
     */
    class WellatoMetricsReporter : IChannelListener.IServiceWellatoMetricsStatisApi {
        override fun reportStatisticContentTemporary(ekey: String?, counts: Map<String, Int>?, values: Map<String, Long>?, strs: Map<String, String>?) {
            // Copies the nullable counts into a fresh map; a null counts map gives an empty one.
            val intMap = mutableMapOf<String, Int>()
            counts?.forEach { (key, value) ->
                intMap[key] = value
            }
            StatsReporter.reportStatisticContent(ekey?:"", intMap, values ?: emptyMap<String, Long>(), strs ?: emptyMap())

            if (metricsAppId > 0) {
                StatsReporter.reportStatisticContent(ekey?:"", intMap, values ?: emptyMap<String, Long>(), strs ?: emptyMap())
            }
        }

        override fun reportCount(appId: Int, uri: String, countName: String, count: Long) {
            StatsReporter.reportCount(appId, uri, countName, count)

            if (metricsAppId > 0) {
                StatsReporter.reportCount(metricsAppId, uri, countName, count)
            }
        }

        override fun reportReturnCode(appId: Int, uri: String, value: Long, code: String) {
            StatsReporter.reportReturnCode(appId, uri, value, code)

            if (metricsAppId > 0) {
                StatsReporter.reportReturnCode(metricsAppId, uri, value, code)
            }
        }

        override fun reportCount(appId: Int, uri: String, countName: String, count: Long, times: Int) {
            StatsReporter.report(appId, uri, countName, count, times)

            if (metricsAppId > 0) {
                StatsReporter.report(metricsAppId, uri, countName, count, times)
            }
        }
    }

    /**
     * Parses a protobuf reply into the callback's message instance and times parsing separately
     * from the whole request.
     */
    class MessageRpcCallback<T: MessageNano>(val serverName: String, val funcName: String, val callback: IMessageCallback<T>,
                                     private val perfKey: String, private val message: MessageNano) : IRPCChannel.RPCCallback<TraceRequest.TraceResponse> {
        override fun onSuccess(requestId: Int, data: TraceRequest.TraceResponse?) {
            // A second timer key is used for parsing alone, so the whole request and its unpack
            // step are measured apart.
            val unpackPerfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
            try {
                PerfTracker.startPerf(statsAppId, "${serverName}_${funcName}_Ath_UnPack", unpackPerfKey)

                // callback.get() supplies the instance to fill; mergeFrom writes the reply bytes
                // into it, and a null reply merges an empty array.
                val response: T = callback.get()
                MessageNano.mergeFrom(response, data?.mResponseData ?: byteArrayOf())

                callback.onMessageSuccess(MessageResponse(data?.mBusinessContext
                        ?: "",
                        data?.mResCode ?: -1,
                        data?.mResMsg ?: "",
                        data?.mServerName ?: "",
                        data?.mFuncName ?: "",
                        response,
                        data?.mServerHeaders ?: emptyMap()))

                PerfTracker.endPerf(statsAppId, unpackPerfKey, "0")
                PerfTracker.endPerf(statsAppId, perfKey, "0")
            } catch (e: InvalidProtocolBufferNanoException) {
                KLog.e("ServiceImpl", "unpack fail",e)
                PerfTracker.endPerf(statsAppId, unpackPerfKey, "UnPackFail")
                PerfTracker.endPerf(statsAppId, perfKey, "UnPackFail")
                callback.onMessageFail(ServiceFailResult(0, 0, ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail." +
                        "msg: $message", requestId), e)
            }
        }

        /**
         * Transport failure: only the request timer is open at this point, so only that one is
         * ended.
         */
        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "requestId: $requestId, resultCode: $resultCode srvResCode:$srvResCode", cause)
            PerfTracker.endPerf(statsAppId, perfKey, "RpcFail")
            callback.onMessageFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    /**
     * Like MessageRpcCallback, but decoding goes through the caller's IUnPack, whose unPack
     * returns whether it succeeded.
     */
    class ByteArrayRpcCallback<K: IUnPack>(val serverName: String, val funcName: String, val callback: IByteArrayCallback<K>,
                                           private val perfKey: String, private val message: ByteArray) : IRPCChannel.RPCCallback<TraceRequest.TraceResponse> {
        override fun onSuccess(requestId: Int, data: TraceRequest.TraceResponse?) {
            val unpackPerfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
            try {
                PerfTracker.startPerf(statsAppId, "${serverName}_${funcName}_Ath_UnPack", unpackPerfKey)

                val response: K = callback.get()
                val result = response.unPack(data?.mResponseData ?: byteArrayOf())
                // A false result is treated as a parse failure, with a newly made Exception as the
                // cause, because unPack itself threw nothing.
                if (result) {
                    callback.onMessageSuccess(ByteArrayResponse(data?.mBusinessContext
                            ?: "",
                            data?.mResCode ?: -1,
                            data?.mResMsg ?: "",
                            data?.mServerName ?: "",
                            data?.mFuncName ?: "",
                            response,
                            data?.mServerHeaders ?: emptyMap()))
                    PerfTracker.endPerf(statsAppId, unpackPerfKey, "0")
                    PerfTracker.endPerf(statsAppId, perfKey, "0")
                } else {
                    PerfTracker.endPerf(statsAppId, unpackPerfKey, "UnPackFail")
                    PerfTracker.endPerf(statsAppId, perfKey, "UnPackFail")
                    callback.onMessageFail(ServiceFailResult(0, 0, ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail." +
                            "msg: $message", requestId), Exception("parse result is false."))
                }
            } catch (e: Exception) {
                KLog.e("ServiceImpl", "unpack fail",e)

                PerfTracker.endPerf(statsAppId, unpackPerfKey, "UnPackFail")
                PerfTracker.endPerf(statsAppId, perfKey, "UnPackFail")
                callback.onMessageFail(ServiceFailResult(0, 0, ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail." +
                        "msg: $message", requestId), e)
            }
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "requestId: $requestId, resultCode: $resultCode srvResCode: $srvResCode", cause)
            PerfTracker.endPerf(statsAppId, perfKey, "RpcFail")
            callback.onMessageFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    /**
     * Hands the raw reply to the caller with its proto type and trace id, without parsing
     * anything.
     */
    class DataRpcCallback(val serverName: String, val funcName: String, val callback: IDataCallback,
                          private val perfKey: String, private val message: ByteArray) : IRPCChannel.RPCCallback<TraceRequest.TraceResponse> {
        /**
         * The unpack timer here covers only building the DataResponse and the caller's success
         * handler.
         */
        override fun onSuccess(requestId: Int, data: TraceRequest.TraceResponse?) {
            val unpackPerfKey = "${System.currentTimeMillis()}_${serverName}_${funcName}"
            try {
                PerfTracker.startPerf(statsAppId, "${serverName}_${funcName}_Ath_UnPack", unpackPerfKey)

                callback.onMessageSuccess(DataResponse(data?.mBusinessContext
                        ?: "",
                        data?.mResCode ?: -1,
                        data?.mResMsg ?: "",
                        data?.mServerName ?: "",
                        data?.mFuncName ?: "",
                        data?.mResponseData ?: byteArrayOf(),
                        data?.mProtoType ?: "",
                        data?.mTraceId ?: "",
                        data?.mServerHeaders ?: emptyMap()))

                PerfTracker.endPerf(statsAppId, unpackPerfKey, "0")
                PerfTracker.endPerf(statsAppId, perfKey, "0")
            } catch (e: InvalidProtocolBufferNanoException) {
                KLog.e("ServiceImpl", "unpack fail",e)
                PerfTracker.endPerf(statsAppId, unpackPerfKey, "UnPackFail")
                PerfTracker.endPerf(statsAppId, perfKey, "UnPackFail")
                callback.onMessageFail(ServiceFailResult(0, 0, ServiceFailResult.Code.ARCH_PARSE_ERROR, "Parse message fail." +
                        "msg: $message", requestId), e)
            }
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "requestId: $requestId, resultCode: $resultCode srvResCode:$srvResCode", cause)
            PerfTracker.endPerf(statsAppId, perfKey, "RpcFail")
            callback.onMessageFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    /**
     * The four subscription callbacks below pass on only the reply context and result code, with
     * -1 standing for a missing reply.
     */
    class SubscribeRpcCallback(val callback: ISubscribeGroupTypeCallback) : IRPCChannel.RPCCallback<rpc.request.ListRequest.ListResponse> {
        override fun onSuccess(requestId: Int, data: rpc.request.ListRequest.ListResponse?) {
            callback.onSuccess(data?.mContext?:"",data?.mResCode ?: -1)
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "subscribeBroadcast fail requestId: $requestId, resultCode: $resultCode，"+
                    " srvResCode："+srvResCode, cause)
            callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    class UnsubscribeRpcCallback(val callback: ISubscribeGroupTypeCallback) : IRPCChannel.RPCCallback<rpc.request.ListRequest.ListResponse> {
        override fun onSuccess(requestId: Int, data: rpc.request.ListRequest.ListResponse?) {
            callback.onSuccess(data?.mContext?:"",data?.mResCode ?: -1)
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "unsubscribeBroadcast fail requestId: $requestId, resultCode: $resultCode，"+
                    " srvResCode："+srvResCode, cause)
            callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    class SubscribeStrRpcCallback(val callback: ISubscribeGroupTypeCallback) : IRPCChannel.RPCCallback<SetRequest.SetResponse> {
        override fun onSuccess(requestId: Int, data: SetRequest.SetResponse?) {
            callback.onSuccess(data?.mContext?:"",data?.mResCode ?: -1)
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "subscribeStrBroadcast fail requestId: $requestId, resultCode: $resultCode，"+
                    " srvResCode："+srvResCode, cause)
            callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    class UnsubscribeStrRpcCallback(val callback: ISubscribeGroupTypeCallback) : IRPCChannel.RPCCallback<SetRequest.SetResponse> {
        override fun onSuccess(requestId: Int, data: SetRequest.SetResponse?) {
            callback.onSuccess(data?.mContext?:"",data?.mResCode ?: -1)
        }

        override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, cause: Exception?) {
            KLog.e("ServiceImpl", "unSubscribeStrBroadcast fail requestId: $requestId, resultCode: $resultCode，"+
                    " srvResCode："+srvResCode, cause)
            callback.onFail(ServiceFailResult(resultCode, srvResCode, 0, cause?.message
                    ?: "", requestId), cause)
        }

    }

    /**
     * A callback that also implements the custom-retry interface supplies its own retry Bundle;
     * any other callback gets an empty Bundle.
     */
    fun IMessageCallback<*>.messageRetryStrategy() =
            if (this is IMessageCusRetryCallback<*>) {
                getRetryStrategy()
            } else {
                Bundle()
            }

    /**
     * Same choice for byte-array callbacks, checked against IByteArrayCusRetryCallback.
     */
    fun IByteArrayCallback<*>.byteArrayRetryStrategy() =
            if (this is IByteArrayCusRetryCallback<*>) {
                getRetryStrategy()
            } else {
                Bundle()
            }

    /**
     * Same choice for raw-data callbacks, checked against IDataCusRetryCallback.
     */
    fun IDataCallback.dataRetryStrategy() =
            if (this is IDataCusRetryCallback) {
                getRetryStrategy()
            } else {
                Bundle()
            }

}
