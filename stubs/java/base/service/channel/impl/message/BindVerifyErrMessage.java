// Stand-in for the service channel SDK's bind check failure notice (base.service.channel.impl.message.BindVerifyErrMessage), which can't be had
// here: the user whose bind check failed and why, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class BindVerifyErrMessage extends RpcMessage {
    public long uid;
    public int errorCode;
    public String errorInfo;

    @Override
    public void unmarshall(byte[] input) {
        unmarshall(ByteBuffer.wrap(input));
    }

    @Override
    public void unmarshall(ByteBuffer buf) {
        super.unmarshall(buf);
        uid = popInt64();
        errorCode = popInt();
        errorInfo = popString16("UTF-8");
    }
}
