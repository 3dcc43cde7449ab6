// Stand-in for the service channel SDK's request URI helper (rpc.core.channel.proto.message.RpcUris),
// which can't be had here: a request kind's URI is carried as given.
package rpc.core.channel.proto.message;

public final class RpcUris {
    private RpcUris() {
    }

    public static long makeUri(long uri) {
        return uri;
    }
}
