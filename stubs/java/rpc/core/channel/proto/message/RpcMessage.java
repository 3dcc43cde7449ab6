// Stand-in for the service channel SDK's wire message base (rpc.core.channel.proto.message.RpcMessage),
// which can't be had here. It packs and unpacks fields in call order, little-endian, into one growable
// buffer that nested messages share: strings and byte arrays with a 16-bit length (the *32 forms with a
// 32-bit length), maps and collections with a 32-bit count.
package rpc.core.channel.proto.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RpcMessage {
    public boolean pushResult;

    private long mUri;
    private ByteBuffer mBuffer;

    public void setUri(long uri) {
        mUri = uri;
    }

    public long getUri() {
        return mUri;
    }

    /** The bytes pushed so far. */
    public byte[] marshall() {
        ByteBuffer buf = buffer(0);
        byte[] out = new byte[buf.position()];
        System.arraycopy(buf.array(), 0, out, 0, out.length);
        return out;
    }

    /** Later pushes go into buf (a nested message writes into its parent's buffer). */
    public void marshall(ByteBuffer buf) {
        mBuffer = buf.order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unmarshall(byte[] input) {
        mBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unmarshall(ByteBuffer buf) {
        mBuffer = buf.order(ByteOrder.LITTLE_ENDIAN);
    }

    private ByteBuffer buffer(int more) {
        if (mBuffer == null) {
            mBuffer = ByteBuffer.allocate(Math.max(256, more)).order(ByteOrder.LITTLE_ENDIAN);
        } else if (mBuffer.remaining() < more) {
            ByteBuffer grown = ByteBuffer.allocate(Math.max(mBuffer.capacity() * 2, mBuffer.position() + more))
                    .order(ByteOrder.LITTLE_ENDIAN);
            mBuffer.flip();
            grown.put(mBuffer);
            mBuffer = grown;
        }
        return mBuffer;
    }

    public void pushByte(byte value) {
        buffer(1).put(value);
    }

    public void pushInt(int value) {
        buffer(4).putInt(value);
    }

    public void pushInt64(long value) {
        buffer(8).putLong(value);
    }

    public void pushBytes(byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        if (v.length > 0xFFFF) {
            throw new IllegalArgumentException("field longer than 65535 bytes");
        }
        buffer(2 + v.length).putShort((short) v.length).put(v);
    }

    public void pushBytes32(byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        buffer(4 + v.length).putInt(v.length).put(v);
    }

    public boolean pushMarshallable(RpcMessage message) {
        if (message == null) {
            return false;
        }
        message.marshall(buffer(0));
        mBuffer = message.mBuffer;
        return true;
    }

    public <V> void pushMap(Map<String, V> map, Class<V> valueClass) {
        if (map == null) {
            pushInt(0);
            return;
        }
        pushInt(map.size());
        for (Map.Entry<String, V> e : map.entrySet()) {
            pushBytes(e.getKey().getBytes(StandardCharsets.UTF_8));
            pushValue(e.getValue(), valueClass);
        }
    }

    public <T> void pushCollection(Collection<T> values, Class<T> valueClass) {
        if (values == null) {
            pushInt(0);
            return;
        }
        pushInt(values.size());
        for (T v : values) {
            pushValue(v, valueClass);
        }
    }

    private void pushValue(Object v, Class<?> cls) {
        if (cls == Byte.class) {
            pushByte((Byte) v);
        } else if (cls == Integer.class) {
            pushInt((Integer) v);
        } else if (cls == Long.class) {
            pushInt64((Long) v);
        } else if (cls == String.class) {
            pushBytes(v == null ? null : ((String) v).getBytes(StandardCharsets.UTF_8));
        } else if (cls == byte[].class) {
            pushBytes32((byte[]) v);
        } else if (RpcMessage.class.isAssignableFrom(cls)) {
            pushMarshallable((RpcMessage) v);
        } else {
            throw new IllegalArgumentException("cannot pack " + cls);
        }
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public byte[] popBytes32() {
        byte[] out = new byte[mBuffer.getInt()];
        mBuffer.get(out);
        return out;
    }

    private byte[] popBytes16() {
        byte[] out = new byte[mBuffer.getShort() & 0xFFFF];
        mBuffer.get(out);
        return out;
    }

    public String popString16(String charset) {
        return new String(popBytes16(), Charset.forName(charset));
    }

    public RpcMessage popMarshallable(Class<? extends RpcMessage> cls) {
        try {
            RpcMessage m = cls.getDeclaredConstructor().newInstance();
            m.unmarshall(mBuffer);
            return m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot unpack " + cls, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int n = mBuffer.getInt();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            K k = (K) popValue(keyClass);
            map.put(k, (V) popValue(valueClass));
        }
        return map;
    }

    private Object popValue(Class<?> cls) {
        if (cls == Byte.class) {
            return mBuffer.get();
        } else if (cls == Integer.class) {
            return mBuffer.getInt();
        } else if (cls == Long.class) {
            return mBuffer.getLong();
        } else if (cls == String.class) {
            return new String(popBytes16(), StandardCharsets.UTF_8);
        } else if (cls == byte[].class) {
            return popBytes32();
        } else if (RpcMessage.class.isAssignableFrom(cls)) {
            return popMarshallable(cls.asSubclass(RpcMessage.class));
        }
        throw new IllegalArgumentException("cannot unpack " + cls);
    }
}
