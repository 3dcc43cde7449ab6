/*
 * Wraps one GL framebuffer with a color texture. The constructor allocates the texture and
 * attaches it. bind sends drawing into the texture at the buffer's size, unbind returns drawing to
 * the default framebuffer, and destroy frees both.
 */
package app.sdk.media.render.gl;

import android.opengl.GLES20;

import app.kit.draw.gl.TextureUploader;

/** An offscreen GL framebuffer with one RGBA texture of a fixed size. Needs a current GL context. */
public class FrameBuffer {
    private final int width;
    private final int height;
    private TextureUploader texture;
    private int frameBufferId;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        texture = new TextureUploader(null, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture.getTextureId(), 0);
        // Unbinds right away, so construction leaves the default framebuffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Draws from here on go into this framebuffer's texture. */
    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        // The viewport is GL state. Without this call, drawing would use whatever size was last
        // set, such as the screen's.
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTextureId() {
        return texture == null ? 0 : texture.getTextureId();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void destroy() {
        // Both are zeroed after deletion, so a second destroy does nothing and getTextureId then
        // returns 0.
        if (frameBufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            frameBufferId = 0;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }
}
