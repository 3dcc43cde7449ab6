// Stand-in for the media SDK's ffmpeg decoder (com.zalsaza.svplayer.FfmpegCodecWrapper), a native codec that
// can't be had: it decodes nothing but hands each queued input buffer back unchanged as output, in order, with
// its size, timestamp and flags; configure reports the format's picture size to the callback.
package com.zalsaza.svplayer;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public class FfmpegCodecWrapper implements ICodec {
    private static final int BUFFER_COUNT = 4;
    private final NativeFfmpeg.Callback callback;
    private final ByteBuffer[] buffers = new ByteBuffer[BUFFER_COUNT];
    private final MediaCodec.BufferInfo[] infos = new MediaCodec.BufferInfo[BUFFER_COUNT];
    private final ArrayDeque<Integer> free = new ArrayDeque<>();
    private final ArrayDeque<Integer> filled = new ArrayDeque<>();
    private MediaFormat format;

    public FfmpegCodecWrapper(String codecName, boolean decoder, NativeFfmpeg.Callback callback) {
        this.callback = callback;
    }

    public synchronized void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        this.format = format;
        int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            buffers[i] = ByteBuffer.allocate(size);
            infos[i] = new MediaCodec.BufferInfo();
        }
        if (callback != null && format.containsKey(MediaFormat.KEY_WIDTH) && format.containsKey(MediaFormat.KEY_HEIGHT)) {
            MediaInfo info = new MediaInfo();
            info.width = info.planeWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            info.height = info.planeHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
            callback.onFormatChanged(info);
        }
    }

    public synchronized void start() {
        flush();
    }

    public synchronized void stop() {
        free.clear();
        filled.clear();
    }

    public synchronized void flush() {
        stop();
        for (int i = 0; i < BUFFER_COUNT && buffers[i] != null; i++) {
            buffers[i].clear();
            free.add(i);
        }
    }

    public synchronized void release() {
        stop();
    }

    public String getName() {
        return "ffmpeg";
    }

    /**
     * timeoutUs is ignored, so with no free buffer this returns INFO_TRY_AGAIN_LATER at once,
     * where MediaCodec waits up to the timeout.
     */
    public synchronized int dequeueInputBuffer(long timeoutUs) {
        Integer index = free.poll();
        if (index == null) {
            return MediaCodec.INFO_TRY_AGAIN_LATER;
        }
        buffers[index].clear();
        return index;
    }

    public synchronized void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        infos[index].set(0, size, presentationTimeUs, flags);
        buffers[index].limit(offset + size);
        buffers[index].position(offset);
        filled.add(index);
    }

    public synchronized int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        Integer index = filled.poll();
        if (index == null) {
            return MediaCodec.INFO_TRY_AGAIN_LATER;
        }
        MediaCodec.BufferInfo in = infos[index];
        info.set(0, in.size, in.presentationTimeUs, in.flags);
        return index;
    }

    /**
     * render is ignored and nothing reaches a surface, where MediaCodec renders the buffer to its
     * configured surface when render is true.
     */
    public synchronized void releaseOutputBuffer(int index, boolean render) {
        free.add(index);
    }

    /**
     * Gives back the configured input format unchanged, where a decoding MediaCodec reports the
     * format of its decoded output.
     */
    public MediaFormat getOutputFormat() {
        return format;
    }

    public ByteBuffer getInputBuffer(int index) {
        return buffers[index];
    }

    public ByteBuffer getOutputBuffer(int index) {
        return buffers[index];
    }
}
