// Stand-in for the service channel SDK's string-group broadcast notice (base.service.channel.impl.message.StrGroupBroadcastMessage), which can't be had
// here: the fields the channel hands its string-group broadcast listeners, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class StrGroupBroadcastMessage extends RpcMessage {
    public long uid;
    public String groupName;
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
        groupName = popString16("UTF-8");
        serverName = popString16("UTF-8");
        functionName = popString16("UTF-8");
        bizId = popString16("UTF-8");
        payload = popBytes32();
    }
}
