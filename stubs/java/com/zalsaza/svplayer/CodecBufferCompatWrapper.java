// Stand-in for the media SDK's codec buffer helper (com.zalsaza.svplayer.CodecBufferCompatWrapper): hands out a
// codec's input and output buffers by index.
package com.zalsaza.svplayer;

import java.nio.ByteBuffer;

public class CodecBufferCompatWrapper {
    private final ICodec codec;

    public CodecBufferCompatWrapper(ICodec codec) {
        this.codec = codec;
    }

    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }
}
