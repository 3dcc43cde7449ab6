/*
 * Decodes the video track of a media file with MediaCodec into a SurfaceTexture bound to an OES
 * texture, one frame per call. initVideoExtractor picks the track, records its size, rotation and
 * duration, and starts a HandlerThread. initVideoDecoder has that thread create the SurfaceTexture
 * and Surface, waits until they exist, and configures the decoder to render into that Surface.
 * decodeVideoFrame and seekToVideoFrame return -1 until the caller sets mInited to true; after
 * that they feed samples until a frame is rendered, latch it through awaitNewImage and return the
 * texture id. destroy tears everything down.
 */
package com.zalsaza.gpuimagefilter.utils;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import app.sdk.media.render.gl.FrameBuffer;
import app.kit.draw.gl.TextureUploader;
import app.kit.draw.gl.TraceLog;
import app.log.Logger;

import com.zalsaza.svplayer.CodecBufferCompatWrapper;
import com.zalsaza.svplayer.MediaCodecWrapper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频解码处理的包装类，提供init和解码到surface的函数
 */
public class DecodeVideoWrapper implements SurfaceTexture.OnFrameAvailableListener {
	public static final String TAG = "DecodeVideoWrapper";
	public boolean mLoop = false;
	//保存输入视频的宽高
	public int mVideoWidth;
	public int mVideoHeight;
	//保存输入视频的时长
	public long mVideoDuration;
	/**
	 * 4x4 texture transform for the latest frame, refreshed by awaitNewImage from
	 * SurfaceTexture.getTransformMatrix.
	 */
	public float[] mMatrix = new float[16];


    public MediaFormat mVideoFormat;
	public MediaCodecWrapper mVideoDecoder;
    public CodecBufferCompatWrapper mCodecBufferCompatWrapper;
    public Handler mFrameAvailableHandler;
    public HandlerThread mFrameAvailableThread;
	public Surface mInputSurface;
    public SurfaceTexture mSurfaceTexture;
    public TextureUploader mOESTexture;

    public FrameBuffer mVideoFrameBuffer;

	public ByteBuffer mSampleBuffer;
	public MediaCodec.BufferInfo mBufferInfo;
	public MediaExtractor mVideoExtractor;
    public AtomicBoolean mInited = new AtomicBoolean(false);
    /**
     * Dequeue timeout for both codec queues; MediaCodec takes it in microseconds, so each wait
     * lasts at most 1 ms.
     */
    public static final long timeout = 1000;
	public long mStartTime2Background;
	/**
	 * Set in initVideoExtractor to mStartTime2Background plus the duration converted to
	 * milliseconds; a 3,000,000 µs video starting at 500 gives 3500.
	 */
	public long mEndTime2Background;

    public int mRotation = 0;

    public Object mFrameSyncObject = new Object();     // guards mFrameAvailable
    /**
     * Set by onFrameAvailable and cleared by awaitNewImage once it has consumed the signal.
     */
    public boolean mFrameAvailable = false;
    /**
     * When true, onFrameAvailable sends no signal and awaitNewImage latches without waiting.
     */
    public boolean mUseForPlayer = false;

    public static final int MESSAGE_SETUP_SURFACE = 100;
    public static final int MESSAGE_DESTROY_SURFACE = 101;
    public Object mSurfaceSyncObject = new Object();     // guards mSurfaceAvailable
    /**
     * True from the point the handler thread finishes MESSAGE_SETUP_SURFACE until it finishes
     * MESSAGE_DESTROY_SURFACE; inputSurfaceSetup and inputSurfaceRelease block on it.
     */
    public boolean mSurfaceAvailable = false;

	public String mCodecMime;

	/**
	 * seekToVideoFrame clears both flags; once mEndOfOutputStream is set, decodeVideoFrame returns
	 * -1 at once.
	 */
	public boolean mEndOfInputStream = false;
	public boolean mEndOfOutputStream = false;

    public DecodeVideoWrapper(boolean useForPlayer) {
        mUseForPlayer = useForPlayer;
    }

    /**
     * Releases the OES texture, has the handler thread release the Surface and SurfaceTexture,
     * then stops that thread. If a 2.5 s wait ends with the flag still set, or is interrupted, the
     * flag is forced false, so the loop ends after one period even if the thread never answers.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void inputSurfaceRelease() {

        if (mOESTexture != null) {
            mOESTexture.release();
            mOESTexture = null;
        }
        if (mFrameAvailableHandler != null) {
            mFrameAvailableHandler.sendEmptyMessage(MESSAGE_DESTROY_SURFACE);
        }
        synchronized (mSurfaceSyncObject) {
            while (mSurfaceAvailable) {
                try {
                    mSurfaceSyncObject.wait(2500);
                    if (mSurfaceAvailable) {
                        mSurfaceAvailable = false;
                        Logger.error(TAG, "frame wait timed out");
                    }
                } catch (InterruptedException ie) {
                    mSurfaceAvailable = false;
                    Logger.error(TAG, "inputSurfaceRelease failed");
                }
            }
        }
        // Wait for the handler thread to exit
        if (mFrameAvailableHandler != null) {
            // Pending messages are dropped and quitSafely lets the looper finish what is already
            // due; join blocks until the thread has exited, so the fields are cleared only
            // afterwards.
            mFrameAvailableHandler.removeCallbacksAndMessages(null);
            mFrameAvailableThread.quitSafely();
            try {
                mFrameAvailableThread.join();
            } catch (InterruptedException e) {
                Logger.error(TAG, "inputSurfaceRelease:" + e.toString());
                e.printStackTrace();
            }
            mFrameAvailableHandler = null;
            mFrameAvailableThread = null;
        }
    }

    /**
     * Creates the OES texture on the calling thread, then asks the handler thread to wrap its id
     * in a SurfaceTexture and Surface and waits for it. If initVideoExtractor never created the
     * handler, no message is sent and the wait ends when the 2.5 s timeout forces the flag true,
     * as an interrupt also does.
     */
    private void inputSurfaceSetup(){
        mOESTexture = new TextureUploader(true);

        if (mFrameAvailableHandler != null) {
            mFrameAvailableHandler.sendEmptyMessage(MESSAGE_SETUP_SURFACE);
        }
        synchronized (mSurfaceSyncObject) {
            while (!mSurfaceAvailable) {
                try {
                    mSurfaceSyncObject.wait(2500);
                    if (!mSurfaceAvailable) {
                        mSurfaceAvailable = true;
                        Logger.error(TAG, "frame wait timed out");
                    }
                } catch (InterruptedException ie) {
                    mSurfaceAvailable = true;
                    Logger.error(TAG, "inputSurfaceSetup failed");
                }
            }

        }
    }
	
	/**
	 * Opens the file and selects the first track whose MIME type starts with "video". Returns
	 * false if the file can't be opened or no such track is found. A format missing a required key
	 * throws IllegalArgumentException, which is only logged. The frame-available thread is started
	 * whenever the data source opens, even without a video track.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean initVideoExtractor(String audioVideoPath) {
		mVideoExtractor = new MediaExtractor();
		try {
			mVideoExtractor.setDataSource(audioVideoPath);
		} catch (IOException e) {
			Logger.error(TAG,"Exception: " + e.getMessage());
			return false;
		}
		
		boolean hasFoundVideo = false;
		try {
			for (int i = 0; i < mVideoExtractor.getTrackCount(); i++) {
				MediaFormat format = mVideoExtractor.getTrackFormat(i);
				String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime != null && mime.startsWith("video")) {
					mVideoExtractor.selectTrack(i);
					mVideoFormat = format;
					mVideoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
					mVideoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                    if(format.containsKey(MediaFormat.KEY_ROTATION)) {
                        // Rotation keeps its previous value when the key is absent.
                        mRotation = format.getInteger(MediaFormat.KEY_ROTATION);
                    }
					mCodecMime = mime;
					mVideoDuration = format.getLong(MediaFormat.KEY_DURATION);
					mEndTime2Background = mStartTime2Background + mVideoDuration / 1000;
					// Sized for 4 bytes per pixel, so 1920x1080 gives 8,294,400 bytes.
					// decodeVideoFrame later replaces it with the codec's input buffers.
					mSampleBuffer = ByteBuffer.allocate(this.mVideoWidth * this.mVideoHeight * 4);
					hasFoundVideo = true;
					Logger.info(TAG, "initVideoExtractor videoWidth:" + mVideoWidth + ", videoHeight:" + mVideoHeight);
					break;
				}
			}
		} catch (IllegalArgumentException e) {
			Logger.info(TAG, "initVideoExtractor path:" + audioVideoPath + ", ex:" + e.getMessage());
		}

        mFrameAvailableThread = new HandlerThread("FrameAvailableThread");
        mFrameAvailableThread.start();
        // Runs on the HandlerThread's looper. Setup builds the SurfaceTexture from mOESTexture, so
        // inputSurfaceSetup must create that texture before it sends the message.
        mFrameAvailableHandler = new Handler(mFrameAvailableThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case MESSAGE_SETUP_SURFACE:
                        mSurfaceTexture = new SurfaceTexture(mOESTexture.getTextureId());
                        mInputSurface = new Surface(mSurfaceTexture);
                        mSurfaceTexture.setOnFrameAvailableListener(DecodeVideoWrapper.this);
                        synchronized ( mSurfaceSyncObject ) {
                            mSurfaceAvailable = true;
                            mSurfaceSyncObject.notifyAll();
                        }
                        Logger.info(TAG, "FrameAvailableThread init surface");
                        break;
                    case MESSAGE_DESTROY_SURFACE:
                        if (mInputSurface != null) {
                            mInputSurface.release();
                            mInputSurface = null;
                        }
                        if (mSurfaceTexture != null) {
                            mSurfaceTexture.release();
                            mSurfaceTexture = null;
                        }
                        synchronized ( mSurfaceSyncObject ) {
                            mSurfaceAvailable = false;
                            mSurfaceSyncObject.notifyAll();
                        }
                        break;

                }

            }
        };

		return hasFoundVideo;
	}
	

	/**
	 * The Surface is set up first because configure needs it as the output target. Returns false
	 * if a decoder already exists (the surface setup still runs) or if creating, configuring or
	 * starting the codec throws.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean initVideoDecoder() {
        inputSurfaceSetup();
		if(mVideoDecoder != null){
			return false;
        }
		try{
			mVideoDecoder = new MediaCodecWrapper(mCodecMime);
            // getName needs API 18 (JELLY_BEAN_MR2), so older devices log toString instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Logger.info(TAG, "Create MIME " + mCodecMime + ", Decoder : " + mVideoDecoder.getName());
            }
            else{
                Logger.info(TAG, "Create MIME " + mCodecMime + ", Decoder : " + mVideoDecoder.toString());
            }
			mVideoDecoder.configure(mVideoFormat, mInputSurface, null, 0);
			mVideoDecoder.start();
			mBufferInfo = new MediaCodec.BufferInfo();
            mCodecBufferCompatWrapper = new CodecBufferCompatWrapper(mVideoDecoder);
		}catch(Exception e){
			Logger.error(TAG,"Exception :"+e.getMessage());
			return false;
		}
		
		return true;
	}

    public void initVideoTexture() {
        TraceLog.trace("initVideoTexture begin");
        // Uses the current mVideoWidth/mVideoHeight, which decodeVideoFrame may have changed to
        // the cropped size on a format change.
        mVideoFrameBuffer = new FrameBuffer(mVideoWidth, mVideoHeight);
        TraceLog.trace("initVideoTexture end");
    }
    public void destroyVideoTexture() {
        if (mVideoFrameBuffer != null) {
            mVideoFrameBuffer.destroy();
            mVideoFrameBuffer = null;
        }
    }
   /**
    * Seeks to the last sync sample at or before pts, flushes the decoder and decodes one frame, so
    * the returned frame may come before the requested time. A pts of 1500 ms becomes 1,500,000 µs
    * for the extractor.
    */
   @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
   public int seekToVideoFrame(long pts) {
	   if (!mInited.get() ) {
		   Logger.error(TAG, "seek To not init yet");
		   return -1;
	   }
	   try {
		   mVideoExtractor.seekTo(pts * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);//pts is in milliseconds, the extractor uses microseconds
		   mVideoDecoder.flush();

		   // Flushing discards queued input, including any end-of-stream marker, so both flags are
		   // cleared to let decoding resume.
		   mEndOfInputStream = false;
		   mEndOfOutputStream = false;
	   } catch (IllegalStateException ex) {
		   Logger.error(TAG, "seek To failed ex:" + ex.getMessage());
		   return -1;
	   }
   	   return decodeVideoFrame();
    }

    public int getSampleSize(){
        return mVideoExtractor.readSampleData(mSampleBuffer, 0);
    }

    public long getSampleTime(){
        return mVideoExtractor.getSampleTime();
    }

    /**
     * Advancing here moves the extractor position that decodeVideoFrame reads from next.
     */
    public boolean nextFrame() {
        return mVideoExtractor.advance();
    }

	/**
	 * Feeds samples to the decoder until a frame has been rendered to the surface.
	 * Returns the OES texture id, or -1 if not inited or on error.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public int decodeVideoFrame() {
        // mSampleBuffer is null when no video track was found or after destroy.
        if (!mInited.get() || mEndOfOutputStream || mSampleBuffer == null) {
            Logger.error(TAG, "Not inited yet.");
            return -1;
		}
		try {
			// Each pass queues at most one input sample and polls once for output. It repeats
			// until a buffer is rendered, the stream ends or an exception is caught.
			while (!mEndOfOutputStream) {
                //Video
                if(!mEndOfInputStream) {
                    int decodeInputIndex = mVideoDecoder.dequeueInputBuffer(timeout);
                    if (decodeInputIndex >= 0) {
                        int sampleSize;
                        long presentationTimeUs = 0;
                        mSampleBuffer = mCodecBufferCompatWrapper.getInputBuffer(decodeInputIndex);
                        sampleSize = mVideoExtractor.readSampleData(mSampleBuffer, 0);
                        presentationTimeUs = mVideoExtractor.getSampleTime();
                        int flag = 0;
                        // A negative size means the extractor has no more samples. An empty buffer
                        // flagged END_OF_STREAM is queued so the decoder drains its remaining
                        // frames.
                        if (sampleSize < 0) {
                            mEndOfInputStream = true;
                            sampleSize = 0;
                            flag |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                            Logger.info(TAG, " mEndOfInputStream true.");
                        }
                        mVideoDecoder.queueInputBuffer(decodeInputIndex, 0, sampleSize, presentationTimeUs, flag);
                        mVideoExtractor.advance();
                    }
                }

                int decodeOutputStatus = mVideoDecoder.dequeueOutputBuffer(mBufferInfo, timeout);
                if(decodeOutputStatus >= 0) {
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        mEndOfOutputStream = true;
                        Logger.info(TAG, " mEndOfOutputStream true. ");
                    }
                    // Passing true renders the buffer to mInputSurface. The end-of-stream buffer
                    // is rendered but not awaited, so the returned texture still holds the
                    // previously latched frame.
                    mVideoDecoder.releaseOutputBuffer(decodeOutputStatus, true);
                    if (!mEndOfOutputStream) {
                        awaitNewImage();
                    }
                    return mOESTexture.getTextureId();
                } else {
                    if (decodeOutputStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat newFormat = mVideoDecoder.getOutputFormat();
                        // The crop rectangle is inclusive, so the visible size is right + 1 -
                        // left. Crop-left 0 and crop-right 1919 give a width of 1920; a 1088-row
                        // buffer with crop-top 0 and crop-bottom 1079 gives a height of 1080.
                        mVideoWidth = newFormat.getInteger(MediaFormat.KEY_WIDTH);
                        if( newFormat.containsKey(MediaFormat.KEY_CROP_LEFT) && newFormat.containsKey(MediaFormat.KEY_CROP_RIGHT) ) {
                            mVideoWidth = newFormat.getInteger( MediaFormat.KEY_CROP_RIGHT) + 1 - newFormat.getInteger(MediaFormat.KEY_CROP_LEFT);
                        }

                        mVideoHeight = newFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        if( newFormat.containsKey(MediaFormat.KEY_CROP_TOP) && newFormat.containsKey(MediaFormat.KEY_CROP_BOTTOM) ) {
                            mVideoHeight = newFormat.getInteger( MediaFormat.KEY_CROP_BOTTOM ) + 1 - newFormat.getInteger( MediaFormat.KEY_CROP_TOP );
                        }
                        Logger.info(TAG, "INFO_OUTPUT_FORMAT_CHANGED . width " + mVideoWidth + " height " + mVideoHeight);
                    } else if (decodeOutputStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Logger.info(TAG, "INFO_OUTPUT_BUFFERS_CHANGED .");
                    } else if (decodeOutputStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        Logger.info(TAG, "INFO_TRY_AGAIN_LATER");
                    } else{
                        Logger.info(TAG, "outputIndex info:" + decodeOutputStatus);
					}
				}
			}
		} catch (Exception e) {
			// Any exception ends the call with -1 and leaves the end-of-stream flags as they were.
			Logger.error(TAG,"Exception: " + e + ", Message " + e.getMessage());
		}
		return -1;
	}

    /**
     * Unless mUseForPlayer is set, this blocks until onFrameAvailable signals a new frame; a 2 s
     * timeout or an interrupt lets it proceed anyway. Clearing the flag afterwards makes the next
     * call wait for a fresh signal. updateTexImage then copies the newest frame into the OES
     * texture and must run on the thread whose GL context owns that texture.
     */
    public void awaitNewImage() {
        if (!mUseForPlayer) {
            synchronized (mFrameSyncObject) {
                while (!mFrameAvailable) {
                    try {
                        // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
                        // stalling if it doesn't arrive.
                        mFrameSyncObject.wait(2000);
                        if (!mFrameAvailable) {
                            mFrameAvailable = true;
                            Logger.error(TAG, "awaitNewImage frame wait timed out");
                        }
                    } catch (InterruptedException ie) {
                        mFrameAvailable = true;
                        Logger.error(TAG, "awaitNewImage failed");
                    }
                }
                mFrameAvailable = false;
            }
        }
        // Latch the data.
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mMatrix);
    }

	public void setUseForPlayer(boolean useForPlayer) {
		mUseForPlayer = useForPlayer;
	}

	/**
	 * Requires initVideoExtractor to have run, because the extractor is released without a null
	 * check. The decoder is stopped and released before its output Surface is torn down, and an
	 * IllegalStateException from stop is only logged.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void destroy() {
		Logger.error(TAG,"DecodeVideoWrapper destroy");
		mVideoExtractor.release();
		mVideoExtractor = null;
		
		if (mVideoDecoder != null) {
			try {
				mVideoDecoder.stop();
			} catch (IllegalStateException e) {
				Logger.error(TAG,"Decode video wrapper ex:" + e.getMessage());
			}
			mVideoDecoder.release();
			mVideoDecoder = null;
		}

        inputSurfaceRelease();

        mSampleBuffer = null;

        destroyVideoTexture();
    }

	public boolean isOutputEnded(){
		return mEndOfOutputStream;
	}
	/**
	 * stop and start pass straight to the codec; an IllegalStateException from a wrong codec state
	 * is printed and otherwise ignored.
	 */
	public void stop() {
	    if(mVideoDecoder != null) {
	    	try{
				mVideoDecoder.stop();
	    	}
	    	catch (IllegalStateException exception) {
	    		exception.printStackTrace();
	    	}
	    }
	}

	public void start() {
		if(mVideoDecoder != null) {
	    	try{
				mVideoDecoder.start();
	    	}
	    	catch (IllegalStateException exception) {
	    		exception.printStackTrace();
	    	}
	    }
	}

    /**
     * Sets the flag and wakes awaitNewImage. If the flag is still set, the previous frame was
     * never latched and is reported as possibly dropped.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (!mUseForPlayer) {
            synchronized (mFrameSyncObject) {
                if (mFrameAvailable) {
                    // TODO: if we're stalled for a significant amount of time, drop frames
                    //       to keep display as current as possible
                    Logger.error(TAG, "mFrameAvailable already set, frame could be dropped");
                }
                mFrameAvailable = true;
                mFrameSyncObject.notifyAll();
            }
        }
    }
}
