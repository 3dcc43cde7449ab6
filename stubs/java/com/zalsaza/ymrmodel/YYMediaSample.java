// Stand-in for the media SDK's media sample (com.zalsaza.ymrmodel.YYMediaSample): one audio or video frame as it
// passes between the SDK's filters (data, size, timestamps, textures), with a count of the references held.
package com.zalsaza.ymrmodel;

import com.orangefilter.OrangeFilter;
import com.zalsaza.api.common.SampleType;

import java.nio.ByteBuffer;

public class YYMediaSample {
    public YYMediaSampleAlloc mAllocator;
    public SampleType mSampleType;
    public boolean mEndOfStream;
    public boolean mDeliverToEncoder;
    public ByteBuffer mDataByteBuffer;
    public int mBufferOffset;
    public int mBufferSize;
    public long mYYPtsMillions;
    public long mAndoridPtsNanos;
    public int mWidth;
    public int mHeight;
    public int mPlanWidth;
    public int mPlanHeight;
    public int mEncodeWidth;
    public int mEncodeHeight;
    public int mTextureId = -1;
    public int mExtraTextureId = -1;
    public int mExtraTextureWidth;
    public int mExtraTextureHeight;
    public float mRecordAudioVolume;
    public OrangeFilter.OF_AudioFrameData mAudioFrameData = new OrangeFilter.OF_AudioFrameData();
    public OrangeFilter.OF_SegmentFrameData mSegmentFrameData = new OrangeFilter.OF_SegmentFrameData();
    int refCount;

    public synchronized void decRef() {
        if (refCount > 0) {
            refCount--;
        }
    }
}
