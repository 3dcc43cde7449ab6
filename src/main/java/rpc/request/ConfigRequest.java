/*
 * Builds a configuration request whose payload carries an integer mode and up to two string maps
 * chosen by that mode. The constructor picks which map to fill. marshall pushes the payload before
 * the base class adds seqId and options.
 */
package rpc.request;

import android.os.Bundle;
import android.os.Handler;

import com.yy.platform.baseservice.IRPCChannel;

import java.nio.ByteBuffer;
import java.util.Map;

import rpc.core.channel.proto.message.RpcMessage;

public class ConfigRequest extends BaseRpcRequest<ConfigRequest.ConfigResponse2> {
    public static final long URI = 1l;

    public ConfigPayload config;

    public ConfigRequest(int sequence, IRPCChannel.RPCCallback<ConfigRequest.ConfigResponse2> callback, Bundle bundle, Handler handler, int flags, Map<String, String> values) {
        super(URI, sequence, callback, bundle, handler);

        this.config = new ConfigPayload(flags);
        // The test is equality, not a bit check. ARG1 fills primaryArgs and ARG2 fills
        // secondaryArgs. Any other value, such as ARG3 or a combined 3, fills neither map, while
        // mode still keeps the raw flags.
        if (flags == ArgFlags.ARG1) {
            ConfigPayload.withPrimaryArgs(this.config, values);
        } else if (flags == ArgFlags.ARG2) {
            ConfigPayload.withSecondaryArgs(this.config, values);
        }
    }

    @Override
    public byte[] marshall() {
        this.pushMarshallable(this.config);

        return super.marshall();
    }

    @Override
    public void onResponseFail(final int seq, final int resCode){
    }

    @Override
    public void onResponseSuccess(final int seq, final int res) {
    }

    public static final class ArgFlags {
        public static final int ARG1 = 1;
        public static final int ARG2 = 2;
        public static final int ARG3 = 4;
    }

    public static class ConfigPayload extends RpcMessage {
        public int mode;
        public Map<String, String> primaryArgs;
        public Map<String, String> secondaryArgs;

        /**
         * Stores the map on the given payload and returns that same map. The constructor ignores
         * the return value.
         */
        public static Map withPrimaryArgs(ConfigPayload self, Map m) {
            self.primaryArgs = m;
            return m;
        }

        public static Map withSecondaryArgs(ConfigPayload self, Map m) {
            self.secondaryArgs = m;
            return m;
        }

        public ConfigPayload(int flags) {
            this.mode = flags;
        }

        @Override
        public void marshall(ByteBuffer buf) {
            super.marshall(buf);

            // Wire order is mode, then primaryArgs, then secondaryArgs, and the reading side must
            // expect that order.
            this.pushInt(this.mode);
            this.pushMap(this.primaryArgs, String.class);
            this.pushMap(this.secondaryArgs, String.class);
        }
    }

    public static class ConfigResponse2 extends RpcMessage {
        @Override
        public void unmarshall(ByteBuffer buf) {
            super.unmarshall(buf);
        }
    }
}
