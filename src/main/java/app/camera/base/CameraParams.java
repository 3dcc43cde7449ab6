/*
 * Holds one device's mutable camera state, written by the device when it opens and read by the
 * listeners that receive it. The facing and session id sit behind accessors. reset returns the
 * other open-time fields to their closed defaults but leaves facing, session id and resolutionMode
 * unchanged. toString gives a one-line summary of every field except resolutionMode.
 */
package app.camera.base;

import com.zalsaza.api.videorecord.CameraDataUtils;

/**
 * State of one opened camera: facing, open state, sensor and display orientation, preview size and fps range,
 * and the id of the open session.
 */
public class CameraParams {
    public CameraDataUtils.CameraState state = CameraDataUtils.CameraState.CameraStateClosed;
    /**
     * Two entries, minimum and maximum fps. toString reads both indexes, so the array must keep a
     * length of at least 2.
     */
    public int[] previewFpsRange = new int[2];
    public int cameraOrientation;
    public int displayOrientation;
    public int displayRotation;
    public int previewWidth;
    public int previewHeight;
    public int resolutionMode;
    private CameraDataUtils.CameraFacing facing;
    /**
     * Stays -1 until a device assigns an id on open.
     */
    private long sessionId = -1;

    public CameraParams(CameraDataUtils.CameraFacing facing) {
        this.facing = facing;
    }

    public CameraDataUtils.CameraFacing getFacing() {
        return facing;
    }

    public void setFacing(CameraDataUtils.CameraFacing facing) {
        this.facing = facing;
    }

    public boolean isFront() {
        return facing == CameraDataUtils.CameraFacing.FacingFront;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /** Back to closed with no preview; the facing stays. */
    public void reset() {
        state = CameraDataUtils.CameraState.CameraStateClosed;
        // A new array instead of zeroing the old one, so a caller holding the previous array keeps
        // its values.
        previewFpsRange = new int[2];
        cameraOrientation = 0;
        displayOrientation = 0;
        displayRotation = 0;
        previewWidth = 0;
        previewHeight = 0;
    }

    @Override
    public String toString() {
        return "CameraParams{facing=" + facing + ", state=" + state + ", preview=" + previewWidth + "x" + previewHeight
                + ", fps=" + previewFpsRange[0] + "-" + previewFpsRange[1] + ", cameraOrientation=" + cameraOrientation
                + ", displayOrientation=" + displayOrientation + ", displayRotation=" + displayRotation
                + ", session=" + sessionId + "}";
    }
}
