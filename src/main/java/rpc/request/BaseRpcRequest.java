/*
 * Shared base for typed RPC requests. A subclass constructor sets the URI through RpcUris.makeUri,
 * the sequence id, options parsed from a Bundle, a callback and a Handler. On send, the subclass
 * marshall() pushes its own payload and then calls this marshall(), which adds seqId and options
 * before RpcMessage finishes encoding. After the reply has been unmarshalled into response,
 * subclasses report it through onResponseSuccess or onResponseFail.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import rpc.core.channel.proto.message.RpcMessage;
import rpc.core.channel.proto.message.RpcUris;

public abstract class BaseRpcRequest<T extends RpcMessage> extends RpcMessage {
    public int seqId;
    public Handler handler;

    public RequestOptions2.Options options;

    public IRPCChannel.RPCCallback<T> callback;
    public IRPCChannel.RPCCallbackWithTrace<T> traceCallback;

    /**
     * Decoded reply. Subclasses fill it in their unmarshall(byte[]) override, and their posted
     * callbacks read it when they run.
     */
    public T response;

    public BaseRpcRequest() {}

    public BaseRpcRequest(long uri, int seqId, IRPCChannel.RPCCallback<T> callback, Bundle opts, Handler handler) {
        this.setUri(RpcUris.makeUri(uri));
        this.seqId = seqId;

        // Options are built from the Bundle only here. A null Bundle yields empty option maps.
        this.options = new RequestOptions2.Options(opts);

        this.callback = callback;

        this.handler = handler;
    }

    /**
     * Stores the trace-aware callback instead of the plain one and leaves callback null, so a
     * subclass can tell which kind it was given.
     */
    public BaseRpcRequest(long uri, int seqId, IRPCChannel.RPCCallbackWithTrace<T> callback, Bundle opts, Handler handler) {
        this.setUri(RpcUris.makeUri(uri));
        this.seqId = seqId;

        this.options = new RequestOptions2.Options(opts);

        this.traceCallback = callback;

        this.handler = handler;
    }

    @Override
    public byte[] marshall() {
        this.pushInt(this.seqId);
        
        this.pushResult = this.pushMarshallable(this.options);
        
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] input) {
        super.unmarshall(input);
    }

    public abstract void onResponseFail(final int seq, final int resCode);
    public abstract void onResponseSuccess(final int seqId, final int size);
}
