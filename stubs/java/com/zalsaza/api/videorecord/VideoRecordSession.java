// Stand-in for the media SDK's video recorder (com.zalsaza.api.videorecord): no encoder here, so it writes
// the camera frames it is given, unencoded, to the output file ("YMRRAW1", width, height, then per frame
// the time since start in ms, the byte count and the bytes), reports the recorded time, and writes a
// snapshot of the first frame (its luma as a grey JPEG).
package com.zalsaza.api.videorecord;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoRecordSession {
    public interface Listener {
        void onProgress(float seconds);

        void onError(String message);
    }

    private final String outputPath;
    private final int width;
    private final int height;
    private final Listener listener;
    private DataOutputStream out;
    private long startMs;
    private byte[] firstFrame;
    private int frameCount;

    public VideoRecordSession(String outputPath, int width, int height, Listener listener) {
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public boolean start() {
        try {
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outputPath)));
            out.writeBytes("YMRRAW1\n");
            out.writeInt(width);
            out.writeInt(height);
        } catch (IOException e) {
            listener.onError(e.toString());
            return false;
        }
        startMs = SystemClock.uptimeMillis();
        return true;
    }

    public void onFrame(byte[] data) {
        if (out == null || data == null) return;
        long t = SystemClock.uptimeMillis() - startMs;
        try {
            out.writeLong(t);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            listener.onError(e.toString());
            return;
        }
        if (firstFrame == null) firstFrame = data.clone();
        frameCount++;
        listener.onProgress(t / 1000f);
    }

    public int getFrameCount() {
        return frameCount;
    }

    /** Closes the output; true when at least one frame was written. */
    public boolean stop() {
        if (out == null) return false;
        try {
            out.close();
        } catch (IOException e) {
            listener.onError(e.toString());
            return false;
        } finally {
            out = null;
        }
        return frameCount > 0;
    }

    public boolean writeSnapshot(String path) {
        if (firstFrame == null || firstFrame.length < width * height) return false;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = firstFrame[i] & 0xff;
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream fos = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
