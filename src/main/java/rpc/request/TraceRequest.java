/*
 * Carries a named remote call: server, function and protocol names, request bytes, business
 * context, two header maps and a trace id. It decodes a reply that returns those fields plus a
 * result code, a message and response bytes. Each constructor sets either the plain or the
 * trace-aware callback through the matching base overload. The hooks posted to the Handler report
 * to whichever one is set, and the trace-aware one also gets the reply's trace id.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import rpc.core.channel.proto.message.RpcMessage;

public class TraceRequest extends BaseRpcRequest<TraceRequest.TraceResponse> {
    public static final long URI = 10l;

    public TraceRequestBody payload;

    public TraceRequest(int sequence, TraceRequestBody payload, IRPCChannel.RPCCallback<TraceResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    /**
     * Resolves to the base overload that stores traceCallback, so callback stays null for this
     * request.
     */
    public TraceRequest(int sequence, TraceRequestBody payload, IRPCChannel.RPCCallbackWithTrace<TraceResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    public static class TraceRequestBody extends RpcMessage {
        public String serverName = "";
        public String funcName = "";
        public String protoType = "";

        /**
         * Empty defaults cover the fields the short constructor leaves unset, so marshall can call
         * getBytes on them.
         */
        public byte[] requestData = "".getBytes();

        public String businessContext = "";

        public Map<String, String> serverHeaders;
        public Map<String, String> clientHeaders;

        public String traceId = "";

        /**
         * Each null string becomes empty. The payload and both header maps are stored as given.
         */
        public TraceRequestBody(String businessContext, String serverName, String funcName, byte[] payload, String protoType, Map<String, String> serverHeaders, Map<String, String> clientHeaders, String traceId) {
            this.serverName = serverName != null ? serverName : "";
            this.funcName = funcName != null ? funcName : "";
            this.protoType = protoType != null ? protoType : "";
            this.requestData = payload;
            this.businessContext = businessContext != null ? businessContext : "";

            this.serverHeaders = serverHeaders;
            this.clientHeaders = clientHeaders;

            this.traceId = traceId != null ? traceId : "";
        }

        public TraceRequestBody(String funcName, String protoType, byte[] requestData) {
            this.funcName = funcName != null ? funcName : "";
            this.protoType = protoType != null ? protoType : "";
            this.requestData = requestData;

            // The short form starts with an empty client header map, which getClientHeaders
            // returns as the same object. serverHeaders is left unset.
            this.clientHeaders = new HashMap<>();
        }

        public Map<String, String> getClientHeaders() {
            return this.clientHeaders;
        }

        public void setClientHeaders(Map<String, String> headers) {
            this.clientHeaders = headers;
        }

        @Override
        public void marshall(ByteBuffer buffer) {
            super.marshall(buffer);

            // Wire order is server name, function name, protocol type, request data, business
            // context, server headers, client headers, then trace id.
            this.pushBytes(this.serverName.getBytes());
            this.pushBytes(this.funcName.getBytes());
            this.pushBytes(this.protoType.getBytes());

            // The request data uses pushBytes32, while the string fields use pushBytes.
            this.pushBytes32(requestData);

            this.pushBytes(businessContext.getBytes());

            this.pushMap(this.serverHeaders, String.class);
            this.pushMap(this.clientHeaders, String.class);

            this.pushBytes(this.traceId.getBytes());
        }

        public void setTraceId(String traceId) {
            // Sets the trace id only once. With traceId empty, setTraceId("abc") stores it, and a
            // later setTraceId("xyz") is ignored. Null or empty input never changes it.
            if (traceId != null && !traceId.isEmpty() && (this.traceId == null || this.traceId.isEmpty())) {
                this.traceId = traceId;
            }
        }
    }

    public static class TraceResponse extends RpcMessage {
        public String mBusinessContext;
        public int mResCode;
        public String mResMsg;
        public String mServerName;
        public String mFuncName;
        public String mProtoType;

        public byte[] mResponseData;

        public Map<String, String> mServerHeaders;

        public String mTraceId;
        
        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            // Reply order is business context, result code, message, server name, function name,
            // protocol type, response bytes via popBytes32, server headers, then trace id.
            this.mBusinessContext = this.popString16("UTF-8");

            this.mResCode = this.popInt();
            this.mResMsg = this.popString16("UTF-8");

            this.mServerName = this.popString16("UTF-8");
            this.mFuncName = this.popString16("UTF-8");
            this.mProtoType = this.popString16("UTF-8");
            this.mResponseData = this.popBytes32();
            this.mServerHeaders = this.popMap(String.class, String.class);

            this.mTraceId = this.popString16("UTF-8");
        }
    }

    @Override
    public byte[] marshall() {
        this.pushResult = this.pushMarshallable(this.payload);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // callback is checked first. Each constructor sets only one of the two, so the
                // branch taken matches the constructor used, and nothing is reported if that
                // callback was null.
                if (callback != null) {
                    callback.onFail(seq, resCode, response.mResCode, new Exception(response.mResMsg));
                } else if (traceCallback != null) {
                    traceCallback.onFail(seq, response.mTraceId, resCode, response.mResCode, new Exception(response.mResMsg));
                }
            }
        });
    }

    @Override
    public void onResponseSuccess(final int seq, final int resCode) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(seq, response);
                } else if (traceCallback != null) {
                    traceCallback.onSuccess(seq, response.mTraceId, response);
                }
            }
        });
    }

    @Override
    public void unmarshall(byte[] input) {
        super.unmarshall(input);

        this.response = (TraceResponse) this.popMarshallable(TraceResponse.class);
    }
}
