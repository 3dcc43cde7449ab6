package app.sdk.media.render.gl;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

import app.kit.draw.gl.QuadBuffers;

/** Shared geometry for GL drawing: the identity matrix, the full-rect vertices and float buffers for GL. */
public class GlGeometry {
    public static final float[] IDENTITY_MATRIX = new float[16];
    public static final FloatBuffer FULL_RECT_BUFFER = QuadBuffers.positions;

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        return QuadBuffers.wrap(values);
    }
}
