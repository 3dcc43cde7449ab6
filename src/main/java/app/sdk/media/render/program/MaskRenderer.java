/*
 * init compiles one shader program, which each draw reuses. The fragment source has a SAMPLER
 * placeholder that init swaps for samplerExternalOES or sampler2D, so one source serves both
 * texture kinds. draw binds the program, texture and attributes, draws a triangle strip, and
 * unbinds the texture and program. init must run before draw, and release must run while the
 * context is still current.
 */
package app.sdk.media.render.program;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.filter.params.GLTransitionRender;

/**
 * Draws one texture (2D or external OES, chosen at init) through a vertex and a texture matrix into
 * the bound framebuffer. Needs a current GL context.
 */
public class MaskRenderer {
    /**
     * Positions go through uMVPMatrix and texture coordinates through uTexMatrix. Only xy of the
     * transformed coordinate reaches the fragment shader.
     */
    private static final String VERTEX = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform SAMPLER sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private int textureTarget;
    private int programId;
    private int positionLocation, texCoordLocation, mvpLocation, texMatrixLocation;

    public void init(int textureTarget) {
        this.textureTarget = textureTarget;
        // The extension directive has to come before the shader code, so it is prepended rather
        // than put in place of SAMPLER.
        String fragment = textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                ? "#extension GL_OES_EGL_image_external : require\n" + FRAGMENT.replace("SAMPLER", "samplerExternalOES")
                : FRAGMENT.replace("SAMPLER", "sampler2D");
        programId = GLTransitionRender.linkProgram(VERTEX, fragment);
        // Locations are looked up once here, and draw relies on these names matching the shader
        // sources.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        mvpLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMatrix");
    }

    /** Draws textureId with the given vertices and texture coordinates; blend keeps what is below where the texture is transparent. */
    public void draw(int textureId, FloatBuffer vertices, int coordsPerVertex, FloatBuffer texCoords, int coordsPerTexCoord,
                     float[] mvpMatrix, float[] texMatrix, boolean blend) {
        GLES20.glUseProgram(programId);
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // Alpha blending gives src*alpha + dst*(1-alpha). For example, a pixel with alpha 0.25
            // keeps 75% of the color beneath it.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, coordsPerTexCoord, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // The vertex count comes from the buffer's capacity, not its position. For example, 8
        // floats at 2 coords per vertex draws 4 vertices, one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertices.capacity() / coordsPerVertex);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        // Only the texture and program are unbound. The blend state stays as set above.
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        GLES20.glDeleteProgram(programId);
        // Zeroed so the renderer no longer refers to the deleted program. init must run again
        // before the next draw.
        programId = 0;
    }
}
