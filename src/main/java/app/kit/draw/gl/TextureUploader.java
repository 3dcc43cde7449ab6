package app.kit.draw.gl;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;

/**
 * One GL texture: a 2D texture filled from a bitmap or from raw pixels, or an empty external (OES)
 * texture that a SurfaceTexture writes into. Needs a current GL context.
 */
public class TextureUploader {
    private final int target;
    private int textureId;

    /** Uploads the bitmap (nothing when it is null); recycles it afterwards when recycle is set. */
    public TextureUploader(Bitmap bitmap, boolean recycle) {
        this(GLES20.GL_TEXTURE_2D);
        if (bitmap != null) {
            GLUtils.texImage2D(target, 0, bitmap, 0);
            if (recycle) {
                bitmap.recycle();
            }
        }
        GLES20.glBindTexture(target, 0);
    }

    /** An empty texture: external (OES) when oes is set, else 2D. */
    public TextureUploader(boolean oes) {
        this(oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(target, 0);
    }

    /** Uploads width x height pixels of the given GL format and type. */
    public TextureUploader(ByteBuffer pixels, int width, int height, int format, int type) {
        this(GLES20.GL_TEXTURE_2D);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(target, 0, format, width, height, 0, format, type, pixels);
        GLES20.glBindTexture(target, 0);
    }

    private TextureUploader(int target) {
        this.target = target;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
