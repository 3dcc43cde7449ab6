/*
 * Runs a video decoder on its own message thread: samples are peeked from an input queue, copied
 * into the codec's input buffers, and decoded frames are copied into new samples and pushed to an
 * output filter. initDecoder starts the thread and posts the init message, and decodeFrame,
 * getMediaSample and outputMediaSample post decode messages that run doDecodeFrame. When the
 * output filter refuses a frame, that sample is held in mLastDecodeSample and retried before any
 * new input is fed. Timestamps pass through a sorted map so output frames are stamped in ascending
 * order. releaseDecoder and doDecodeFrame share the object lock so the codec is not torn down
 * mid-decode.
 */
package com.zalsaza.mediafilters;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.util.Log;

import app.log.Logger;
import core.sdk.kit.media.MediaFormatHelper;

import com.zalsaza.api.common.SampleType;
import com.zalsaza.svplayer.CodecBufferCompatWrapper;
import com.zalsaza.svplayer.FfmpegCodecWrapper;
import com.zalsaza.svplayer.ICodec;
import com.zalsaza.svplayer.MediaInfo;
import com.zalsaza.svplayer.NativeFfmpeg;
import com.zalsaza.toolbox.thread.YMRThread;
import com.zalsaza.ymrmodel.YYMediaSample;
import com.zalsaza.ymrmodel.YYMediaSampleAlloc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(16)
public class FfmpegMediaCodecDecoderFilter extends AbstractMediaDecoderFilter implements YMRThread.Callback,
                                                                                    MediaBufferQueue.InputCallback,
                                                                                    MediaBufferQueue.OutputCallback<YYMediaSample>,
                                                                                    NativeFfmpeg.Callback {

    public static String TAG = "FfmpegMediaCodecDecoderFilter";
	public static final int MSG_DECODER = 20000;
    public static final int MSG_END_STREAM = 20001;

    public static final int MSG_INIT_DECODER = 20010;
    public static final int MSG_DEINIT_DECODER = 20011;

	/**
	 * Zero makes every dequeue call return at once instead of waiting, so the decode loop relies
	 * on delayed messages for retries.
	 */
	public static final long TIMEOUT_US = 0;
    /**
     * A decoded sample the output filter refused; while set, doDecodeFrame only retries its
     * delivery and does nothing else.
     */
    public YYMediaSample mLastDecodeSample = null;
    public int mWidth = 0;
    public int mHeight = 0;

    public int mPlanWidth = 0;
    public int mPlanHeight = 0;
    public CodecBufferCompatWrapper mCodecBufferCompatWrapper;
    /* pre node */
    public MediaBufferQueue<YYMediaSample> mInputBufferQueue = null;
    
    /* post node */
    public MediaBufferQueue<YYMediaSample> mOutputBufferQueue = null;
    public AbstractYYMediaFilter mOutputFilter = null;
    /**
     * Key and value are the same input pts; the TreeMap's key order lets each output frame take
     * the smallest pending pts, so inputs stamped 40, 0, 20 come out stamped 0, 20, 40. A
     * duplicate pts overwrites its entry, leaving one frame with no map entry and only the pts
     * that alloc() gave it.
     */
    public TreeMap<Long, Long> mDts2PtsMap = new TreeMap<>();
    public AtomicInteger mSampleCounter = new AtomicInteger(0);
    
    /* internal thread */
    public YMRThread mDecoderThread = null;
    
    /* decode configure attr */
    public boolean mOutputTextureMode = false;
    public MediaFilterContext mFilterContext = null;
    /**
     * Set when configuring fails or an output buffer cannot be allocated.
     */
    public boolean mError = false;
    public ICodec mDecoder = null;
    /**
     * Once true, addSampleToCodec is no longer called, since the end-of-stream buffer was already
     * queued.
     */
    public boolean mInputEos = false;
    /**
     * Once true, decodeSampleFromCodec is skipped and the empty-output path stops scheduling
     * retries.
     */
    public boolean mOutputEos = false;
    public MediaCodec.BufferInfo mBufferInfo = null;
    
    public int mFrameNo = 1;
    /**
     * Volatile so releaseDecoder's write is seen by the decoder thread before it takes the lock.
     */
    public volatile boolean mIsStopped = false;

    /**
     * Taken from the first input sample so output samples come from the same pool; null means the
     * global allocator is used.
     */
    public YYMediaSampleAlloc mAllocator = null;

    public FfmpegMediaCodecDecoderFilter(MediaFilterContext context) {
        this.mFilterContext = context;
    }

    /**
     * Codec setup runs later on the new thread via MSG_INIT_DECODER, so mDecoder stays null until
     * that message is handled and doDecodeFrame returns early before then.
     */
    @Override
    @TargetApi(16)
    public void initDecoder(MediaFormat format) {
        super.initDecoder(format);
        mDecoderThread = new YMRThread("ffmpegDecoder");
        mDecoderThread.setCallback(this);
        mDecoderThread.start();
        // 初始化消息
        mDecoderThread.sendMessage(MSG_INIT_DECODER);
    }

    @TargetApi(16)
    private void doInitDecoder() {
        int format = MediaFormatHelper.getFormatType(mMediaFormat);

        // only format types 6 and 7 take the frame size from the media format
        if (format == 6 || format == 7) {
            int keyAlignX, keyAlignY;
            int formatWidth = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            int formatHeight = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
            mWidth = formatWidth;
            mPlanWidth = formatWidth;
            mHeight = formatHeight;
            mPlanHeight = formatHeight;
            Log.e(TAG, "formatWidth: "+formatWidth);
            Log.e(TAG, "formatHeight: "+formatHeight);

            keyAlignX = formatWidth / 16;
            if ((formatWidth % 16) != 0) {
                keyAlignX += 1;
            }

            keyAlignY = formatHeight / 16;
            if ((formatHeight % 16) != 0) {
                keyAlignY += 1;
            }
        }

        // Reused for every dequeueOutputBuffer call; its flags tell whether the frame carries end
        // of stream.
        mBufferInfo = new MediaCodec.BufferInfo();
        mDecoder = new FfmpegCodecWrapper(null, true, this);
        mDecoder.stop();
        try {

            Log.e(TAG, "format: "+mMediaFormat.toString());
            mDecoder.configure(mMediaFormat, null, null, 0);
        } catch (IllegalStateException e) {
            Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] create FfmpegCodecWrapper failed");
            // With mDecoder left null, later doDecodeFrame calls return at once, so the filter
            // produces no output.
            mError = true;
            mDecoder.release();
            mDecoder = null;
            return;
        }
        mDecoder.start();
        // Created only after start, and used to get the input and output ByteBuffers for an index.
        mCodecBufferCompatWrapper = new CodecBufferCompatWrapper(mDecoder);
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] create FfmpegCodecWrapper successed");
    }

    /**
     * Feeds as many queued samples as the codec has free input buffers for, with the queue's head
     * removed only after it has been queued. If no buffer is free the sample stays at the head for
     * the next pass.
     */
    private void addSampleToCodec() {
        while (true) {
            YYMediaSample inputSample = mInputBufferQueue.peek();
            if (null == inputSample) {
                break;
            }
            if (mAllocator == null) {
                mAllocator = inputSample.mAllocator;
            }

            // get input buffer index
            int inputbufferIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
            // A negative index means no free input buffer right now, because the timeout is zero.
            if (inputbufferIndex < 0)
                break;

            // End of stream is sent as an empty buffer carrying the flag, and returning stops
            // feeding even if more samples are queued.
            if (inputSample.mEndOfStream) {
                mDecoder.queueInputBuffer(inputbufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                mInputBufferQueue.remove();
                mInputEos = true;
                return;
            }

            // queue the data
            mDts2PtsMap.put(inputSample.mYYPtsMillions, inputSample.mYYPtsMillions);
            int size = inputSample.mBufferSize;
            // Converts nanoseconds to the microseconds the codec expects, e.g. 40,000,000 ns
            // becomes 40,000 us.
            long ptsUs = inputSample.mAndoridPtsNanos/1000;
            ByteBuffer dstBuf = mCodecBufferCompatWrapper.getInputBuffer(inputbufferIndex);
            dstBuf.put(inputSample.mDataByteBuffer);
            mDecoder.queueInputBuffer(inputbufferIndex, 0, size, ptsUs, 0);
             Log.e(TAG, "queue inputindex: " + inputbufferIndex);
            
            // remove the feeded data from the byte buffer list
            mInputBufferQueue.remove();
        }
    }

    /**
     * Drains ready output frames until the codec reports nothing ready or a format or buffer
     * change. Each frame is copied into a new sample, stamped with the smallest pending pts and
     * delivered; if delivery fails the codec buffer is released and the loop ends, leaving the
     * sample in mLastDecodeSample.
     */
    private void decodeSampleFromCodec() {
        boolean outputDone = false;
        
        YYMediaSampleAlloc allocator;
        while (!outputDone) {
            int outputBufferIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
            
            switch (outputBufferIndex) {
                // Nothing decoded yet, so a decode pass is rescheduled in 10 ms unless end of
                // stream has already been output.
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    if (!mOutputEos) {
                        decodeFrameDelay(10);
                    }
                    outputDone = true;
                    break;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    Log.e(TAG, "MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                    outputDone = true;
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    Log.e(TAG, "MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    outputDone = true;
                    break;
                default:
                    if (outputBufferIndex >= 0) {
                        Log.e(TAG, "got frame");
                        // A local fallback keeps mAllocator unchanged when it is null.
                        allocator = mAllocator;
                        YYMediaSample mediaSample;
                        if (allocator == null) {
                            allocator = YYMediaSampleAlloc.globalAllocator();
                        }
                        mediaSample = allocator.alloc();
                        // The first entry of the TreeMap is its smallest key, which is removed so
                        // each pts is used once.
                        Iterator<Map.Entry<Long, Long>> mapIterator = mDts2PtsMap.entrySet().iterator();
                        if (mapIterator.hasNext()) {
                            Map.Entry<Long, Long> entity = mapIterator.next();
                            mediaSample.mYYPtsMillions = entity.getValue();
                            mapIterator.remove();
                        }
                        // The end-of-stream frame is passed on without copying any codec data,
                        // marked as video so the downstream filter can finish.
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            mOutputEos = true;
                            mFilterContext.mStateMonitor.onStateChanged(0);
                            mediaSample.mEndOfStream = true;
                            mediaSample.mDeliverToEncoder = true;
                            mediaSample.mSampleType = SampleType.VIDEO;
                            if (!tryToDeliverToOuputFilter(mediaSample)) {
                                mDecoder.releaseOutputBuffer(outputBufferIndex, false);
                                return;
                            }
                            // Delivery succeeded, so this filter drops its own reference; on
                            // failure the reference is kept for mLastDecodeSample.
                            mediaSample.decRef();
                        } else {
                            ByteBuffer data = mCodecBufferCompatWrapper.getOutputBuffer(outputBufferIndex);
                            mFrameNo++;
                            Log.e(TAG, "buffeinfo size:" + mBufferInfo.size + "data.remaing: " + data.remaining());
                            // Sized to the bytes left in the codec buffer, so the copy holds
                            // exactly the decoded frame.
                            mediaSample.mDataByteBuffer = ByteBuffer.allocate(data.remaining());
                            if (null == mediaSample.mDataByteBuffer) {
                                Logger.error(TAG, "no memory to allocate for decode");
                                mError = true;
                                return;
                            }
                            // The copy is flipped afterwards so readers start at position 0 and
                            // see the copied length.
                            mediaSample.mDataByteBuffer.put(data);
                            ((Buffer) mediaSample.mDataByteBuffer).flip();
                            mediaSample.mBufferOffset = 0;
                            mediaSample.mDeliverToEncoder = true;
                            mediaSample.mWidth = mWidth;
                            mediaSample.mHeight = mHeight;
                            mediaSample.mPlanWidth = mPlanWidth;
                            mediaSample.mPlanHeight = mPlanHeight;
                            mediaSample.mSampleType = SampleType.VIDEO;
                            mediaSample.mEncodeWidth = mFilterContext.getVideoEncoderConfig().getEncodeWidth();
                            mediaSample.mEncodeHeight = mFilterContext.getVideoEncoderConfig().getEncodeHeight();
                            // Derives nanoseconds from the mapped milliseconds, e.g. 40 ms gives
                            // 40,000,000 ns.
                            mediaSample.mAndoridPtsNanos = mediaSample.mYYPtsMillions*1000*1000;
                            mFilterContext.mStateMonitor.onStateChanged(0, mediaSample.mYYPtsMillions);
                            if(!tryToDeliverToOuputFilter(mediaSample)){
                                mDecoder.releaseOutputBuffer(outputBufferIndex, false);
                                return;
                            }
                            mediaSample.decRef();
                        }
                        mDecoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                    break;
            }
        }
    }
    
    /**
     * Posts to the decoder thread only if it has not been quit and cleared by releaseDecoder.
     */
    private void decodeFrameDelay(long delay) {
        YMRThread thread = mDecoderThread;
        if (null != thread) {
            thread.sendMessageDelayed(MSG_DECODER, delay);
        }
    }
    
    /**
     * The do-while(false) lets a missing filter and a refused sample share one fallback: store the
     * sample and retry in 100 ms. Returns true only when processMediaSample accepted it.
     */
    private boolean tryToDeliverToOuputFilter(YYMediaSample mediaSample) {
        do {
            AbstractYYMediaFilter filter = mOutputFilter;
            if(filter==null){
                break;
            }
            if(filter.processMediaSample(mediaSample,this)){
                return true;
            }
        } while (false);
        mLastDecodeSample = mediaSample;
        decodeFrameDelay(100);
        return false;
    }

    /**
     * Only posts a message, so decoding always runs on the decoder thread whatever thread calls
     * this.
     */
    @Override
    public void decodeFrame() {
        YMRThread thread = mDecoderThread;
        if (null != thread) {
            thread.sendMessage(MSG_DECODER);
        }
    }
    
    /**
     * Holds the object lock so releaseDecoder cannot stop and release the codec during a pass.
     */
    public synchronized void doDecodeFrame(){
        if(mIsStopped){
            return;
        }
        if(mDecoder==null || mInputBufferQueue==null){
            return;
        }
        // A pending refused frame is delivered first; if it is refused again the pass ends so
        // frames keep their order and no new input is fed.
        if(mLastDecodeSample!=null){
            YYMediaSample sample = mLastDecodeSample;
            if(tryToDeliverToOuputFilter(sample)){
                mLastDecodeSample.decRef();
                mLastDecodeSample = null;
            }else {
                return;
            }
        }
        // Input is fed before output is drained so frames queued in this pass can come out in the
        // same pass.
        if(!mInputEos){
            addSampleToCodec();
        }
        if(!mOutputEos){
            decodeSampleFromCodec();
        }
    }

    /**
     * Stopping the thread and the flag come before the lock, so a pass already running finishes
     * and later queued passes return at once.
     */
    @Override
    public void releaseDecoder() {
        Log.e(TAG, "releaseDecoder ffmpeg");
        super.releaseDecoder();
        mIsStopped = true;
        YMRThread thread = mDecoderThread;
        if (null != thread) {
            thread.quit();
            mDecoderThread = null;
        }
        // Clearing mInputBufferQueue under the lock makes any later doDecodeFrame return at its
        // null check.
        synchronized (this) {
            ICodec codec = mDecoder;
            if (null != codec) {
                codec.stop();
                codec.release();
                mDecoder = null;
            }
            mInputBufferQueue = null;
            mAllocator = null;
        }
    }

    /**
     * MSG_INIT_DECODER and MSG_DECODER are the only messages acted on; others are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODER: {
                doDecodeFrame();
                break;
            }
            case MSG_INIT_DECODER: {
                doInitDecoder();
                break;
            }
        }
    }

    /**
     * Only video requests trigger decoding; other sample types return without action.
     */
    @Override
    public void getMediaSample(SampleType sampleType) {
        if(sampleType!=SampleType.VIDEO){
            return;
        }
        
        decodeFrame();
    }

    @Override
    public void onStart() {
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] onStart");
    }

    @Override
    public void onResume() {
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] onResume");
    }

    @Override
    public void onPause() {
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] onPause");
    }

    @Override
    public void onStop() {
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] onStop");
    }


    /**
     * Registers this filter so outputMediaSample is called when the queue has data, which starts a
     * decode pass.
     */
    public void setInputBufferQueue(MediaBufferQueue<YYMediaSample> queue){
        mInputBufferQueue = queue;
        mInputBufferQueue.setOutputCallback(this);
    }
    
    public void setOutputBufferQueue(MediaBufferQueue<YYMediaSample> queue){
        mOutputBufferQueue = queue;
        mOutputBufferQueue.setInputCallback(this);
    }

    public void setOutputFilter(AbstractYYMediaFilter filter){
        mOutputFilter = filter;
    }

    public void setmOutputTextureMode(boolean mOutputTextureMode) {
        this.mOutputTextureMode = mOutputTextureMode;
    }

    /**
     * Updates the sizes stamped on samples decoded afterwards, replacing those read from the media
     * format at init.
     */
    @Override
    public void onFormatChanged(MediaInfo info) {
        mWidth = info.width;
        mHeight = info.height;
        mPlanWidth = info.planeWidth;
        mPlanHeight = info.planeHeight;
        Log.e(TAG, "onFormatChanged:width=" + mWidth + ",height="+mHeight+",planeWidth="+mPlanWidth+",planeHeight="+mPlanHeight);
    }

    /**
     * Called by the input queue when a sample is available; it only schedules a decode pass, and
     * the sample is read later by addSampleToCodec.
     */
    @Override
    public void outputMediaSample(YYMediaSample sample) {
        Log.e(TAG, "[FfmpegMediaCodecDecoderFilter] outputMediaSample sample.buffersize: "+sample.mBufferSize);
        decodeFrame();
    }
}
