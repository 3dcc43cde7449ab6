/*
 * Sends a name with a 64-bit timestamp and decodes a reply of context, result code and message.
 * The result is delivered to the callback on the request's Handler.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class TimedRequest extends BaseRpcRequest<TimedRequest.TimedResponse> {
    public static final long URI = 12l;

    public TimedPayload payload;

    public TimedRequest(int sequence, TimedPayload payload, IRPCChannel.RPCCallback<TimedResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    @Override
    public byte[] marshall() {
        // The payload is pushed before the base marshall adds seqId and options.
        this.pushMarshallable(this.payload);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
        // The posted Runnable reads response when it runs, after unmarshall has set it. mResCode
        // and mResMsg supply the status and the exception text.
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

        // The nested reply is read only after the base message fields.
        this.response = (TimedResponse) this.popMarshallable(TimedResponse.class);
    }

    public static class TimedResponse extends RpcMessage {
        public String mContext;
        public int mResCode;
        public String mResMsg;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            this.mContext = this.popString16("UTF-8");

            this.mResCode = this.popInt();
            this.mResMsg= this.popString16("UTF-8");
        }
    }

    public static class TimedPayload extends RpcMessage {
        public String name;
        public long timestamp;

        public TimedPayload(String name, long timestamp) {
            // A null name becomes empty, so getBytes in marshall always has a string to encode.
            this.name = name != null ? name : "";
            this.timestamp = timestamp;
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            // Encoded with the platform default charset and followed by the timestamp as a 64-bit
            // value.
            this.pushBytes(this.name.getBytes());
            this.pushInt64(this.timestamp);
        }
    }
}
