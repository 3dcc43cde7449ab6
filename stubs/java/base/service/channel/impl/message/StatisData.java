// Stand-in for the service channel SDK's statistics record (base.service.channel.impl.message.StatisData), which can't be had
// here: a named list of entries, each with int, long and text values, read in that order.
package base.service.channel.impl.message;

import java.nio.ByteBuffer;
import java.util.Map;

import rpc.core.channel.proto.message.RpcMessage;

public class StatisData extends RpcMessage {
    public String name;
    public StatisEntry[] entries;

    public static class StatisEntry {
        public Map<String, Integer> intValues;
        public Map<String, Long> longValues;
        public Map<String, String> stringValues;
    }

    @Override
    public void unmarshall(byte[] input) {
        unmarshall(ByteBuffer.wrap(input));
    }

    @Override
    public void unmarshall(ByteBuffer buf) {
        super.unmarshall(buf);
        name = popString16("UTF-8");
        entries = new StatisEntry[popInt()];
        for (int i = 0; i < entries.length; i++) {
            StatisEntry e = new StatisEntry();
            e.intValues = popMap(String.class, Integer.class);
            e.longValues = popMap(String.class, Long.class);
            e.stringValues = popMap(String.class, String.class);
            entries[i] = e;
        }
    }
}
