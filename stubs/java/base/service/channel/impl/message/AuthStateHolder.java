// Stand-in for the service channel SDK's combined statistics notice (base.service.channel.impl.message.AuthStateHolder), which can't be had
// here: one metric record followed by one counter record.
package base.service.channel.impl.message;

import rpc.core.channel.proto.message.RpcMessage;

public class AuthStateHolder extends RpcMessage {
    public StatisMetric metric;
    public StatisCounter counter;

    @Override
    public void unmarshall(byte[] input) {
        super.unmarshall(input);
        metric = (StatisMetric) popMarshallable(StatisMetric.class);
        counter = (StatisCounter) popMarshallable(StatisCounter.class);
    }
}
