/*
 * Turns an Android Bundle of request settings into an Options message of typed maps, which
 * BaseRpcRequest marshals with every request. Boolean, long and retry settings are read from fixed
 * Bundle keys. The timeout and each retry interval are raised to at least 1000.
 */
package rpc.request;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rpc.core.channel.proto.message.RpcMessage;

public class RequestOptions2 {
        /*
            Java Bundle定义
         */
        static public final String OPT_TIMOUTTS = "timeout";

        static public final String OPT_NEVERBIND = "neverbind";

        static public final String OPT_RETRYSTRATEGY = "retrystrategy";

        static public final String RET_COSTTS = "costts";

        public static class Options extends RpcMessage{
            /**
             * Each map is keyed by the Bundle key name and starts empty, so a setting that is
             * absent is simply missing from the encoded map.
             */
            public Map<String, Byte> boolOptions = new HashMap<>();
            public Map<String, Long> longOptions = new HashMap<>();
            public Map<String, String> stringOptions = new HashMap<>();
            public Map<String, RetryStrategyOption> retryOptions = new HashMap<>();

            public Options(Bundle opts) {
                if (opts != null) {
                    // neverbind
                    if (opts.containsKey(RequestOptions2.OPT_NEVERBIND)) {
                        // Stored as a byte because the bool map holds Byte values: true becomes 1
                        // and false becomes 0.
                        int neverbind = opts.getBoolean(RequestOptions2.OPT_NEVERBIND, false) ? 1 : 0;
                        this.boolOptions.put(RequestOptions2.OPT_NEVERBIND, (byte)neverbind);
                    }

                    // timeout
                    if (opts.containsKey(RequestOptions2.OPT_TIMOUTTS)) {
                        long timeout = opts.getLong(RequestOptions2.OPT_TIMOUTTS, 0l);
                        // Applied only when the key is present. For example, 500 is raised to
                        // 1000, while 3000 is kept as is.
                        if (timeout >= 1000) {
                            this.longOptions.put(RequestOptions2.OPT_TIMOUTTS, timeout);
                        } else {
                            this.longOptions.put(RequestOptions2.OPT_TIMOUTTS, 1000l); // 1000 is the minimum value
                        }
                    }

                    //retryStrategy 这个是要整个bundle的
                    this.retryOptions.put(RequestOptions2.OPT_RETRYSTRATEGY, new RetryStrategyOption(opts));
                }
            }

            @Override
            public void marshall(ByteBuffer buf) {
                super.marshall(buf);

                // Encoding order is the bool map, then the long map, then the string map, then the
                // retry map.
                this.pushMap(this.boolOptions, Byte.class);
                this.pushMap(this.longOptions, Long.class);
                this.pushMap(this.stringOptions, String.class);
                this.pushMap(this.retryOptions, RetryStrategyOption.class);
            }
        }

        public static class RetryStrategyOption extends RpcMessage {
            public ArrayList<Integer> retryStrategy;
            
            public RetryStrategyOption(Bundle opts) {
                // Reads the list stored under the retrystrategy key; the key may be absent.
                this.retryStrategy = opts.getIntegerArrayList(OPT_RETRYSTRATEGY);

                // For example, [200, 1500] becomes [1000, 1500], and a null or empty list ends up
                // as an empty list.
                if (this.retryStrategy != null && this.retryStrategy.size() != 0) {
                    ArrayList<Integer> clamped = new ArrayList<>();
                    // 重试间隔最小为 1000
                    for (Integer value: this.retryStrategy) {
                        if (value < 1000) {
                            value = 1000;
                        }

                        clamped.add(value);
                    }

                    this.retryStrategy = clamped;
                } else {
                    this.retryStrategy = new ArrayList<>();
                }
            }

            @Override
            public void marshall(ByteBuffer buf) {
                super.marshall(buf);

                this.pushCollection(this.retryStrategy, Integer.class);
            }
        }
}
