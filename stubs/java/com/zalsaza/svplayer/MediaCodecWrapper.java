// Stand-in for the media SDK's platform decoder (com.zalsaza.svplayer.MediaCodecWrapper): an ICodec over
// android.media.MediaCodec made for the given MIME type.
package com.zalsaza.svplayer;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaCodecWrapper implements ICodec {
    private final MediaCodec codec;

    public MediaCodecWrapper(String mime) throws IOException {
        codec = MediaCodec.createDecoderByType(mime);
    }

    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        codec.configure(format, surface, crypto, flags);
    }

    public void start() {
        codec.start();
    }

    public void stop() {
        codec.stop();
    }

    public void flush() {
        codec.flush();
    }

    public void release() {
        codec.release();
    }

    public String getName() {
        return codec.getName();
    }

    public int dequeueInputBuffer(long timeoutUs) {
        return codec.dequeueInputBuffer(timeoutUs);
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    public int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        return codec.dequeueOutputBuffer(info, timeoutUs);
    }

    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }
}
