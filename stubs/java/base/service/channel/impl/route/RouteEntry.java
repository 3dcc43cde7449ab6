// Stand-in for the service channel SDK's string broadcast group (base.service.channel.impl.route.RouteEntry),
// which can't be had here: a group name; equal names are one entry in a set.
package base.service.channel.impl.route;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import rpc.core.channel.proto.message.RpcMessage;

public class RouteEntry extends RpcMessage {
    public String groupName;

    public RouteEntry(String groupName) {
        this.groupName = groupName == null ? "" : groupName;
    }

    @Override
    public void marshall(ByteBuffer buf) {
        super.marshall(buf);
        pushBytes(groupName.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteEntry && ((RouteEntry) o).groupName.equals(groupName);
    }

    @Override
    public int hashCode() {
        return groupName.hashCode();
    }
}
