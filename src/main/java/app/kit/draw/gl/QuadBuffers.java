package app.kit.draw.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** The full-screen quad drawn as a triangle strip: its corner positions and texture coordinates, two floats each. */
public class QuadBuffers {
    public static final FloatBuffer positions = wrap(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    public static final FloatBuffer texCoords = wrap(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    public static FloatBuffer wrap(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
