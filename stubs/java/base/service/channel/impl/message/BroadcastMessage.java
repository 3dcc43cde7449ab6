// Stand-in for the service channel SDK's broadcast notice (base.service.channel.impl.message.BroadcastMessage), which can't be had
// here: the fields the channel hands its broadcast listeners, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class BroadcastMessage extends RpcMessage {
    public long uid;
    public long groupType;
    public long groupId;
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
        groupType = popInt64();
        groupId = popInt64();
        serverName = popString16("UTF-8");
        functionName = popString16("UTF-8");
        bizId = popString16("UTF-8");
        payload = popBytes32();
    }
}
