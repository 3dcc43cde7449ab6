// Stand-in for the service channel SDK's broadcast group (base.service.channel.impl.route.RouteInfo),
// which can't be had here: a group type and a group id, packed as two 64-bit numbers.
package base.service.channel.impl.route;

import java.nio.ByteBuffer;

import rpc.core.channel.proto.message.RpcMessage;

public class RouteInfo extends RpcMessage {
    public long groupType;
    public long groupId;

    public RouteInfo(long groupType, long groupId) {
        this.groupType = groupType;
        this.groupId = groupId;
    }

    @Override
    public void marshall(ByteBuffer buf) {
        super.marshall(buf);
        pushInt64(groupType);
        pushInt64(groupId);
    }
}
