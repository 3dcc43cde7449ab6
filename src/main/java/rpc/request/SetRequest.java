/*
 * Sends a named Set of RouteEntry items with a type byte, and decodes a reply with a context
 * string, a result code and an error message. The wire layout and the Handler-posted callback flow
 * match the list request; only the entry type differs.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;
import java.util.Set;

import rpc.core.channel.proto.message.RpcMessage;
import base.service.channel.impl.route.RouteEntry;

public class SetRequest extends BaseRpcRequest<SetRequest.SetResponse> {
    public static final long URI = 14l;

    public SetPayload payload;

    public SetRequest(int sequence, SetPayload payload, IRPCChannel.RPCCallback<SetResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    @Override
    public byte[] marshall() {
        // The payload is pushed first, and the base marshall then adds seqId and options.
        this.pushMarshallable(this.payload);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
        // Posting runs the callback on the Handler's thread. On failure it passes the transport
        // result code together with mResCode and mErrMsg from the decoded response.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(seq, resCode, response.mResCode, new Exception(response.mErrMsg));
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

        // Runs after the base fields are read, so the SetResponse must follow them in the input
        // bytes.
        this.response = (SetResponse) this.popMarshallable(SetResponse.class);
    }

    public static class SetResponse extends RpcMessage {
        public String mContext;
        public int mResCode;
        public String mErrMsg;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            this.mContext = this.popString16("UTF-8");
            this.mResCode = this.popInt();
            this.mErrMsg= this.popString16("UTF-8");
        }
    }

    public static class SetPayload extends RpcMessage {
        public String name;
        public Set<RouteEntry> entries;

        public byte type;

        public SetPayload(String name, Set<RouteEntry> entries, byte type) {
            this.name = name;
            this.entries = entries;
            this.type = type;
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            // name must not be null, since it is encoded directly with the platform default
            // charset.
            this.pushBytes(this.name.getBytes());

            this.pushCollection(this.entries, RouteEntry.class);

            this.pushByte(this.type);
        }
    }
}
