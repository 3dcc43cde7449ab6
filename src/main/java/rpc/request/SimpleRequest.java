/*
 * Wraps an opaque byte payload addressed to an inner uri, together with a session tag, a sequence
 * id, an extras map and flags. It decodes a reply that also carries server headers. One
 * constructor takes a plain callback and the other a headers-aware one; the headers-aware one is
 * wrapped in HeadersCallback, so the shared hooks always call through the callback field. Both
 * hooks post to the Handler, and response must be unmarshalled before they run.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;
import java.util.Map;

import rpc.core.channel.proto.message.RpcMessage;
import rpc.core.channel.proto.message.RpcUris;

public class SimpleRequest extends BaseRpcRequest<SimpleRequest.SimpleResponse> {
    public static final long URI = 11;

    public SimplePayload payload;

    public SimpleRequest(int sequence, SimplePayload payload, IRPCChannel.RPCCallback<SimpleResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    /**
     * Sets the fields directly instead of calling the callback-taking base constructor, because
     * the headers-aware callback first has to be adapted to the plain callback type.
     */
    public SimpleRequest(int sequence, SimplePayload payload, IRPCChannel.RPCCallbackRespHeaders<SimpleResponse> callback, Bundle bundle, Handler handler) {
        this.setUri(RpcUris.makeUri(URI));
        this.seqId = sequence;

        this.options = new RequestOptions2.Options(bundle);

        this.callback = new HeadersCallback(callback);

        this.handler = handler;
        this.payload = payload;
    }

    /**
     * An inner class, not a static one, so it reads the enclosing request's response at call time
     * and adds the server headers on failure. Success is forwarded unchanged.
     */
    public final class HeadersCallback implements IRPCChannel.RPCCallback<SimpleResponse> {
        public IRPCChannel.RPCCallbackRespHeaders<SimpleResponse> headersCallback;

        public HeadersCallback(IRPCChannel.RPCCallbackRespHeaders<SimpleResponse> callback) {
            this.headersCallback = callback;
        }

        @Override
        public void onFail(int seq, int rescode, int status, Exception e) {
            this.headersCallback.onFail(seq, rescode, status, response.mServerHeaders, e);
        }

        @Override
        public void onSuccess(int seq, SimpleResponse ret) {
            this.headersCallback.onSuccess(seq, ret);
        }
    }

    @Override
    public byte[] marshall() {
        this.pushMarshallable(payload);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
       this.handler.post(new Runnable() {
           @Override
           public void run() {
               callback.onFail(seq, resCode, response.mResCode, new Exception(response.mResMsg));
           }
       });
    }

    @Override
    public void onResponseSuccess(final int seq, final int res) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(seq, response);
            }
        });
    }

    @Override
    public void unmarshall(byte[] input) {
        super.unmarshall(input);
        this.response = (SimpleResponse) this.popMarshallable(SimpleResponse.class);
    }

    public static class SimpleResponse extends RpcMessage {
        public String mContext;

        public int mResCode;

        public String mResMsg;

        public Map<String, String> mServerHeaders;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            this.mContext = this.popString16("UTF-8");

            this.mResCode = this.popInt();
            this.mResMsg= this.popString16("UTF-8");

            // Server headers are the last field read, after context, code and message.
            this.mServerHeaders = this.popMap(String.class, String.class);
        }
    }

    public static class SimplePayload extends RpcMessage {
        public long uri;
        public int flags;
        public long seqId = 0l;
        public String sessionTag = "";
        public byte[] payload;
        public Map<String, String> extras;

        public SimplePayload(long uri, byte[] payload) {
            this.uri = uri;
            this.payload = payload;
            this.flags = 0;
        }

        public SimplePayload(long uri, byte[] payload, int flags) {
            this.uri = uri;
            this.payload = payload;
            this.flags = flags;
        }

        public SimplePayload(String sessionTag, long uri, byte[] payload, long seqId, Map<String, String> extras) {
            // A null session tag becomes empty so marshall can encode it. The other two
            // constructors keep the empty default and a seqId of 0.
            this.sessionTag = sessionTag != null ? sessionTag : "";
            this.uri = uri;
            this.payload = payload;
            this.seqId = seqId;
            this.extras = extras;
            this.flags = 0;
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            // Wire order is session tag bytes, inner uri, payload bytes, seqId, extras map, then
            // flags.
            this.pushBytes(this.sessionTag.getBytes());

            this.pushInt64(this.uri);

            this.pushBytes(this.payload);

            this.pushInt64(this.seqId);

            this.pushMap(this.extras, String.class);
            this.pushInt(this.flags);
        }

        public void setSeqId(long seqId) {
            // Only the first non-zero value is kept. With seqId at 0, setSeqId(42) stores 42, and
            // a later setSeqId(7) leaves 42. A non-zero seqId given to the constructor blocks
            // every later call.
            if (this.seqId == 0l) {
                this.seqId = seqId;
            }
        }
    }
}
