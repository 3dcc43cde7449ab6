// Stand-in for the media SDK's sample allocator (com.zalsaza.ymrmodel.YYMediaSampleAlloc): hands out new media
// samples holding one reference (no pooling here).
package com.zalsaza.ymrmodel;

public class YYMediaSampleAlloc {
    private static final YYMediaSampleAlloc GLOBAL = new YYMediaSampleAlloc();

    public static YYMediaSampleAlloc globalAllocator() {
        return GLOBAL;
    }

    public YYMediaSample alloc() {
        YYMediaSample sample = new YYMediaSample();
        sample.mAllocator = this;
        sample.refCount = 1;
        return sample;
    }
}
