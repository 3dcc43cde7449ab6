/*
 * Wraps an external OES texture in a SurfaceTexture and a Surface so a producer can draw frames
 * into it, and lets a consumer block until a frame arrives. setup() creates the texture, the
 * SurfaceTexture and the Surface. onFrameAvailable then signals awaitNewImage through a shared
 * lock and flag, after which updateTexImage latches the frame. reset() adopts another instance's
 * objects, and release() frees them.
 */
package com.zalsaza.svplayer.surface;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.view.Surface;

import app.kit.draw.gl.TextureUploader;

public class InputSurface implements SurfaceTexture.OnFrameAvailableListener {
    public static final String TAG = InputSurface.class.getSimpleName();
    /**
     * Guarded by mFrameSyncObject. It is set by onFrameAvailable or the timeout path and consumed
     * by awaitNewImage.
     */
    public boolean mFrameAvailable = false;
    public Object mFrameSyncObject = new Object();
    public float mRotateAngle = 0.0F;
    public Surface mSurface;
    public SurfaceTexture mSurfaceTexture;
    public TextureUploader mTexture = null;

    /**
     * Waits in 200 ms slices. If a slice ends with no frame, or the wait is interrupted, the flag
     * is forced true, so the call returns within about 200 ms even without a frame. The flag is
     * cleared on exit so the next call waits afresh.
     */
    public void awaitNewImage() {
        synchronized (this.mFrameSyncObject) {
            while (!this.mFrameAvailable) {
                try {
                    mFrameSyncObject.wait(200);
                    if (!mFrameAvailable) {
                        //由于无外来帧,这里强制获取图像,刷新变换矩阵和时间戳
                        mFrameAvailable = true;
                    }
                } catch (InterruptedException e) {
                    mFrameAvailable = true;
                }
            }
            this.mFrameAvailable = false;
        }
    }

    public float getRotateAngle() {
        return this.mRotateAngle;
    }

    /**
     * @return underlying Surface used to initialize this InputSurface
     */
    public Surface getSurface() {
        return this.mSurface;
    }

    /**
     * @return underlying SurfaceTexture used to initialize this InputSurface
     */
    public SurfaceTexture getSurfaceTexture() {
        return this.mSurfaceTexture;
    }

    public int getTextureId() {
        return mTexture.getTextureId();
    }

    public void getTransformMatrix(float[] stMatrix) {
        this.mSurfaceTexture.getTransformMatrix(stMatrix);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Sets the flag under the same lock awaitNewImage waits on, so waiters wake immediately
        // instead of at their timeout.
        synchronized (this.mFrameSyncObject) {
            this.mFrameAvailable = true;
            this.mFrameSyncObject.notifyAll();
        }
    }


    public void release() {
        if (this.mTexture != null) {
            this.mTexture.release();
            this.mTexture = null;
        }

        // Requires setup or reset to have run first, since these fields are dereferenced without
        // null checks.
        this.mSurface.release();
        this.mSurfaceTexture.setOnFrameAvailableListener(null);
        this.mSurfaceTexture.release();
        this.mSurface = null;
        this.mSurfaceTexture = null;
    }

    /**
     * Shares the other instance's texture, Surface and SurfaceTexture rather than creating new
     * ones, so releasing either instance frees objects the other still holds. The frame listener
     * stays registered to the original instance, so awaitNewImage here returns only through its
     * timeout.
     */
    public void reset(InputSurface inputSurface) {
        if (inputSurface == null) {
            return;
        }
        this.mTexture = inputSurface.getTexture();
        this.mSurface = inputSurface.getSurface();
        this.mSurfaceTexture = inputSurface.getSurfaceTexture();
    }

    public void setRotateAngle(float rotateAngle) {
        this.mRotateAngle = rotateAngle;
    }


    public void setup() {
        if (this.mTexture != null) {
            this.mTexture.release();
        }
        if (this.mSurfaceTexture != null) {
            this.mSurfaceTexture.setOnFrameAvailableListener(null);
            this.mSurfaceTexture.release();
        }
        mTexture = new TextureUploader(true);
        // The SurfaceTexture is bound to the uploader's texture id, so the uploader must exist
        // first.
        mSurfaceTexture = new SurfaceTexture(this.mTexture.getTextureId());
        mSurfaceTexture.setOnFrameAvailableListener(this);
        if (this.mSurface != null) {
            this.mSurface.release();
        }

        this.mSurface = new Surface(mSurfaceTexture);
    }


    public void updateTexImage() {
        mSurfaceTexture.updateTexImage();
    }

    public int getTextureTarget() {
        // SurfaceTexture content is sampled through the external OES target, not GL_TEXTURE_2D.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    private TextureUploader getTexture() {
        return mTexture;
    }
}
