// Stand-in for the service channel SDK's unicast notice (base.service.channel.impl.message.UnicastMessage), which can't be had
// here: the fields the channel hands its unicast listeners, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class UnicastMessage extends RpcMessage {
    public long uid;
    public String serverName;
    public String functionName;
    public String bizId;
    public byte[] payload;

    @Override
    public void unmarshall(byte[] input) {
        unmarshall(ByteBuffer.wrap(input));
    }

    @Override
    public void unmarshall(ByteBuffer buf) {
        super.unmarshall(buf);
        uid = popInt64();
        serverName = popString16("UTF-8");
        functionName = popString16("UTF-8");
        bizId = popString16("UTF-8");
        payload = popBytes32();
    }
}
