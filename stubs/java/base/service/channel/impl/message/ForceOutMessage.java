// Stand-in for the service channel SDK's kick-out notice (base.service.channel.impl.message.ForceOutMessage), which can't be had
// here: the user put out and why, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class ForceOutMessage extends RpcMessage {
    public long uid;
    public int reasonCode;
    public String reason;

    @Override
    public void unmarshall(byte[] input) {
        unmarshall(ByteBuffer.wrap(input));
    }

    @Override
    public void unmarshall(ByteBuffer buf) {
        super.unmarshall(buf);
        uid = popInt64();
        reasonCode = popInt();
        reason = popString16("UTF-8");
    }
}
