/*
 * Sends a named list of RouteInfo entries with a type byte, and decodes a reply holding a context
 * string, a result code and an error message. After unmarshall(byte[]) fills response, the success
 * and failure hooks post to the request's Handler, so the callback runs on that Handler's thread.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import rpc.core.channel.proto.message.RpcMessage;
import base.service.channel.impl.route.RouteInfo;

public class ListRequest extends BaseRpcRequest<ListRequest.ListResponse> {
    public static final long URI = 13l;

    public ListPayload payload;

    public ListRequest(int sequence, ListPayload payload, IRPCChannel.RPCCallback<ListResponse> callback, Bundle bundle, Handler handler) {
        super(URI, sequence, callback, bundle, handler);
        this.payload = payload;
    }

    @Override
    public byte[] marshall() {
        this.pushMarshallable(this.payload);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
        // The Runnable reads response when it runs, so unmarshall must have filled it first. The
        // server's own code and message are passed as the status and as the exception text.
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

        // The nested reply is decoded after the base fields are consumed, so it must follow them
        // in the input.
        this.response = (ListResponse) this.popMarshallable(ListResponse.class);
    }

    public static class ListResponse extends RpcMessage {
        public String mContext;
        public int mResCode;
        public String mErrMsg;

        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);

            // Field order must match the sender's encoding: context, then result code, then error
            // message.
            this.mContext = this.popString16("UTF-8");
            this.mResCode = this.popInt();
            this.mErrMsg= this.popString16("UTF-8");
        }
    }

    public static class ListPayload extends RpcMessage {
        public String name;
        public ArrayList<RouteInfo> entries;
        public byte type;

        public ListPayload(String name, ArrayList<RouteInfo> entries, byte type) {
            this.name = name;
            this.entries = entries;
            this.type = type;
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            // name must not be null because getBytes is called on it directly, using the platform
            // default charset. The entries and then the type byte follow in that order.
            this.pushBytes(this.name.getBytes());
            this.pushCollection(this.entries, RouteInfo.class);
            this.pushByte(this.type);
        }
    }
}
