/*
 * Composites a mask video with the camera frame through an OrangeFilter effect inside the session
 * filter chain. updateParams hands a new effect path to applyEffectParameter. That method reads
 * uiinfo.conf from the effect's directory to get the video file, the camera slot and the
 * rectangles cut from the video, then creates or updates the effect, sizes the framebuffers and
 * opens a decoder with playback stopped. Messages from the effect, handled in doOFCallbackMsg,
 * start, seek or stop playback and play sounds. On each frame processMediaSample decodes the video
 * frame due at the elapsed play time, crops each rectangle into its framebuffer, passes those
 * textures with the camera texture to the effect, and delivers the result downstream.
 */
package com.zalsaza.gpuimagefilter.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.text.TextUtils;

import app.filter.params.MediaKeys;
import app.sdk.filter.session.SessionFilter;
import app.log.Logger;
import app.sdk.media.render.gl.FrameBuffer;
import app.sdk.media.render.gl.GlGeometry;
import app.kit.draw.gl.TraceLog;
import app.sdk.media.render.program.MaskRenderer;

import com.orangefilter.OrangeFilter;
import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.gpuimagefilter.param.MaskVideoFilterParameter;
import com.zalsaza.gpuimagefilter.utils.DecodeVideoWrapper;
import com.zalsaza.ymrmodel.YYMediaSample;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaskVideoFilter extends SessionFilter {

    /**
     * 音频播放器
     */
    public MediaPlayer mediaPlayer = null;
    public String effectPath;
    /**
     * Set only once the effect exists and its framebuffers are sized; processMediaSample takes the
     * multi-input path only while this is true.
     */
    public boolean effectReady = false;
    public OrangeFilter.OF_FrameData frameData = null;
    /**
     * Size from the last init call; updateTargetOutputSize compares against it, so a request for
     * the same size skips re-init.
     */
    public int outputWidth, outputHeight;
    public String videoPath;
    /**
     * inputTextures has one entry per maskRect and outputTextures has exactly one. inputTextures is
     * allocated only by parseUiInfoConf.
     */
    public OrangeFilter.OF_Texture[] inputTextures = null, outputTextures = {new OrangeFilter.OF_Texture()};
    public MaskRect[] maskRects = null;
    /**
     * Zero-based slot in maskRects and inputTextures that takes the camera texture instead of a
     * crop of the video; -1 when the config has no camera slot.
     */
    public int cameraIndex;
    /**
     * One per maskRect, all sized like maskRects[0].
     */
    public FrameBuffer[] frameBuffers = null;
    public FloatBuffer[] vertexBuffers = null;
    public DecodeVideoWrapper videoDecoder = null;
    /**
     * Texture of the previous frame, used again when no newer frame is decoded.
     */
    public int lastTextureId = -1;
    public boolean playing = false;
    /**
     * Wall-clock millisecond that corresponds to video time 0; startVideoAt backdates it by the
     * start offset.
     */
    public long playStartTime = 0;
    public MaskVideoEventCallBack eventCallBack = null;
    /**
     * Scratch texture coordinates, overwritten by updateMaskVertices for each rect.
     */
    public float[] texCoords = new float[]{
            0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f
    };
    public MaskRenderer maskRenderer = null;


    @Override
    public void init(Context context, int width, int height, boolean isFirstFilter, int offcxt) {
        TraceLog.trace("init start");
        super.init(context, width, height, isFirstFilter, offcxt);

        outputWidth = width;
        outputHeight = height;
        TraceLog.trace("init end");
        Logger.info("MaskVideoFilter", "init outputWidth=" + width + " outputHeight=" + height);

        frameData = new OrangeFilter.OF_FrameData();
        maskRenderer = new MaskRenderer();
        // The decoded video texture is drawn through this renderer in processMediaSample, so the
        // renderer is set up for the external OES target.
        maskRenderer.init(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    @Override
    @TargetApi(16)
    public void destroy() {
        TraceLog.trace("destroy start");
        super.destroy();
        TraceLog.trace("destroy end");

        destroyConfigFrameBuffer();

        if (maskRenderer != null) {
            maskRenderer.release();
            maskRenderer = null;
        }

        if (mFilterId != -1) {
            OrangeFilter.destroyEffect(mOFContext, mFilterId);
            // Resetting the id makes a second destroy skip this step, and makes a later
            // applyEffectParameter create a new effect.
            mFilterId = -1;
        }

        TraceLog.trace("destroy end");
        Logger.info("MaskVideoFilter", "destroy");
    }

    @Override
    public void clearAction() {
        // release mediaplayer and videodecoder
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Cleared before the decoder is nulled, because processMediaSample reads videoDecoder
        // whenever playing is true.
        playing = false;

        if (null != videoDecoder) {
            videoDecoder.destroy();
            videoDecoder = null;
        }
    }


    @Override
    public void restoreAction() {
        super.restoreAction();
        // Reopens only when clearAction has released the decoder and an effect still exists;
        // openMaskVideo leaves playback stopped until a message starts it.
        if (null == videoDecoder && -1 != mFilterId) {
            openMaskVideo(effectPath);
        }
    }

    @Override
    public void updateParams() {
        for (Map.Entry<Integer, BaseFilterParameter> entry : mFilterInfo.parameterMap.entrySet()) {
            MaskVideoFilterParameter parameter = (MaskVideoFilterParameter) entry.getValue();
            // mOPType is overwritten for each entry, so each parameter's bits are tested on their
            // own: 0x10 message callback, 1 effect path, 0x100 event callback, 0x40 seek. Example:
            // 0x11 takes the callback reference first and then loads the effect.
            mOPType = parameter.mOPType;
            // message callback
            if ((mOPType & 0x10) > 0) {
                mFilterMessageCallbackRef = parameter.mFilterMessageCallbackRef;
            }

            // effect path
            if ((mOPType & 1) > 0) {
                applyEffectParameter(parameter);
            }

            // event callback
            if ((mOPType & 0x100) != 0) {
                setEventCallBack(parameter.mCallBack);
            }

            // seek
            if ((mOPType & 0x40) != 0) {
                OrangeFilter.seekEffectAnimation(mOFContext, mFilterId, parameter.mSeekTimeOffset);
            }

        }
    }

    @Override
    public boolean processMediaSample(YYMediaSample input, Object appendingParam) {
        frameData.audioFrameData = input.mAudioFrameData;
        frameData.audioFrameData.microphoneVolume = input.mRecordAudioVolume;

        // Frame data is prepared for the effect only when face data has been attached.
        if (null != frameData.faceFrameDataArr) {
            OrangeFilter.prepareFrameData(mOFContext, mOutputWidth, mOutputHeight, frameData);
        }

        boolean fillEnd = false;
        if (playing) {
            // Both values are in milliseconds: currentTime is the elapsed play time and decodeTime
            // is the presentation time of the last decoded frame.
            long currentTime = System.currentTimeMillis() - playStartTime;
            long decodeTime = videoDecoder.mBufferInfo.presentationTimeUs / 1000;
            int textureId = lastTextureId;
            if (currentTime <= videoDecoder.mVideoDuration / 1000) {
                // dropFrame seekVideo
                while (currentTime >= decodeTime) {
                    textureId = videoDecoder.decodeVideoFrame();
                    if (-1 == textureId) {
                        break;
                    }
                    decodeTime = videoDecoder.mBufferInfo.presentationTimeUs / 1000;
                }

                // A gap still over one second is closed with a seek instead. Example: last frame
                // at 3000 ms and the decoder returning -1 at 5000 ms leave a 2000 ms gap, so it
                // seeks to 5000.
                if (Math.abs(currentTime - decodeTime) > 1000) {
                    textureId = videoDecoder.seekToVideoFrame(currentTime);
                }
            } else {
                // Past the end, the previous texture is shown once more, and restart runs after
                // this frame is delivered.
                fillEnd = true;
            }

            lastTextureId = textureId;
            if (textureId != -1) {
                input.mExtraTextureId = textureId;
                input.mExtraTextureWidth = videoDecoder.mVideoWidth;
                input.mExtraTextureHeight = videoDecoder.mVideoHeight;
            }
        } else {
            // With no extra texture, the check below falls back to the camera-only input.
            input.mExtraTextureId = -1;
            input.mExtraTextureWidth = input.mExtraTextureHeight = 0;
        }

        // prepare textures
        OrangeFilter.OF_Texture[] inputTextures;
        // The video path needs a ready effect, rects, framebuffers and a valid decoded texture of
        // nonzero size.
        if (effectReady && maskRects != null && frameBuffers != null && input.mExtraTextureId != -1
                && input.mExtraTextureWidth > 0 && input.mExtraTextureHeight > 0) {
            for (int i = 0; i < maskRects.length; i++) {
                // Each non-camera slot renders its rect's part of the video into its own
                // framebuffer and passes that texture at the rect's size.
                if (cameraIndex != i) {
                    this.inputTextures[i].format = GLES20.GL_RGBA;
                    this.inputTextures[i].width = maskRects[i].width;
                    this.inputTextures[i].height = maskRects[i].height;
                    this.inputTextures[i].target = GLES20.GL_TEXTURE_2D;

                    frameBuffers[i].bind();
                    updateMaskVertices(i, maskRects[i], input.mExtraTextureWidth, input.mExtraTextureHeight);
                    maskRenderer.draw(input.mExtraTextureId , GlGeometry.FULL_RECT_BUFFER, 2,
                            vertexBuffers[i], 2, GlGeometry.IDENTITY_MATRIX, GlGeometry.IDENTITY_MATRIX, false);
                    frameBuffers[i].unbind();

                    this.inputTextures[i].textureID = frameBuffers[i].getTextureId();
                } else {

                    // The camera slot passes the incoming texture at output size.
                    this.inputTextures[i].format = GLES20.GL_RGBA;
                    this.inputTextures[i].textureID = input.mTextureId;
                    this.inputTextures[i].width = mOutputWidth;
                    this.inputTextures[i].height = mOutputHeight;
                    this.inputTextures[i].target = GLES20.GL_TEXTURE_2D;
                }
            }
            inputTextures = this.inputTextures;
        } else {
            // The fallback is a single input: the incoming texture at output size.
            inputTextures = new OrangeFilter.OF_Texture[]{new OrangeFilter.OF_Texture()};
            inputTextures[0].format = GLES20.GL_RGBA;
            inputTextures[0].textureID = input.mTextureId;
            inputTextures[0].width = mOutputWidth;
            inputTextures[0].height = mOutputHeight;
            inputTextures[0].target = GLES20.GL_TEXTURE_2D;
        }

        // Output takes the size of input 0: maskRects[0] in the multi-input path, the output size
        // otherwise.
        outputTextures[0].format = GLES20.GL_RGBA;
        outputTextures[0].width = inputTextures[0].width;
        outputTextures[0].height = inputTextures[0].height;
        outputTextures[0].target = GLES20.GL_TEXTURE_2D;
        // The effect writes into this filter's own texture.
        outputTextures[0].textureID = mTexture.getTextureId();

        // apply effect
        OrangeFilter.applyFrame(mOFContext, mFilterId, inputTextures, outputTextures);

        // render to fbo
        super.drawToFrameBuffer(input);

        // fill media sample
        input.mExtraTextureId = -1;
        // The extra texture id was just reset, so downstream filters do not get the video texture;
        // the sample reports the output size.
        input.mWidth = mOutputWidth;
        input.mHeight = mOutputHeight;

        deliverToDownStream(input);

        // Restart runs after delivery, so the last frame still reaches the next filter.
        if(fillEnd) {
            restart();
        }

        return true;
    }

    @Override
    public void restart() {
        super.restart();
        // Also stops the play clock; a later message 2 or 4 starts it again.
        playing = false;
    }

    public void destroyConfigFrameBuffer() {
        if (frameBuffers != null) {
            for(int i = 0; i < frameBuffers.length; i++) {
                frameBuffers[i].destroy();
            }
            // Nulled so that initVideoConfigFrameBuffer builds a new set.
            frameBuffers = null;
            TraceLog.trace("destroyConfigFrameBuffer end");
        }
    }

    @Override
    public void doOFCallbackMsg(int messageId, String extraInfo) {
        try {
            JSONObject msg = new JSONObject(extraInfo);
            // Dispatch uses the id field inside extraInfo, not messageId; unknown ids do nothing.
            int msgId = msg.getInt("id");
            switch (msgId) {
                case 1:
                    // play sound
                    String soundFileName = msg.getString(MediaKeys.soundFileKey);
                    // The sound file is looked up beside the effect file. Example: effect
                    // dir/fx.ofeffect and sound s.mp3 give dir/s.mp3.
                    int lastSlash = effectPath.lastIndexOf("/");
                    if (lastSlash < 0) {
                        return;
                    }
                    String soundPath = effectPath.substring(0, lastSlash) + "/" + soundFileName;
                    // One player is created on first use and then reused. reset returns it to the
                    // idle state so setDataSource can be called again. prepareAsync returns at
                    // once, and preparedListener starts playback.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnPreparedListener(preparedListener);
                    }
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(soundPath);
                    mediaPlayer.prepareAsync();
                    break;
                case 3:
                    stopPlayback();
                    break;
                case 2:
                    // stop and start
                    startVideoAt(0);
                    break;
                case 4:
                    // seek to
                    long timestamp = msg.getInt("timestamp");
                    if (timestamp < 0) {
                        stopPlayback();
                    } else {
                        startVideoAt(timestamp);
                    }
                    if (eventCallBack != null) {
                        eventCallBack.onPrepared();
                    }
                    break;
            }

        } catch (Exception e) {
            // Bad JSON, missing keys or a failing setDataSource all end here, and processing of
            // the message stops.
            e.printStackTrace();

        }
    }

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            // Checks the field rather than the passed player, since clearAction may have released
            // and nulled it while preparation ran.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    public void initVideoConfigFrameBuffer() {
        // Without a first rect, the existing framebuffers are left as they are.
        if ((maskRects == null) || (maskRects.length == 0) || (maskRects[0] == null)) {
            return;
        }

        // Every framebuffer uses the size of maskRects[0]. They are kept when that size and the
        // rect count are unchanged.
        int surfaceWidth = maskRects[0].width;
        int surfaceHeight = maskRects[0].height;

        if ((frameBuffers != null) && (frameBuffers[0] != null)) {
            if ((frameBuffers.length == maskRects.length) && (frameBuffers[0].getWidth() == surfaceWidth) &&
                    (frameBuffers[0].getHeight() == surfaceHeight)) {
                return;
            }

            destroyConfigFrameBuffer();
        }

        // One buffer per rect, including the camera slot.
        frameBuffers = new FrameBuffer[maskRects.length];
        for (int i = 0; i < maskRects.length; i++) {
            frameBuffers[i] = new FrameBuffer(surfaceWidth, surfaceHeight);
        }
        TraceLog.trace("initVideoConfigFrameBuffer end");
    }

    /**
     * 初始化视频解码器
     *
     * @param videoPath
     * @return 成功/失败
     */
    public final boolean initVideoPlayer(String videoPath) {
        boolean initSuccess = false;
        // Set before the early return, so it is true after any call.
        mUseForPlayer = true;
        if (null != videoDecoder) {
            // An existing decoder counts as success without a check of its state, so the repeated
            // calls from startVideoAt do not rebuild it.
            return true;
        }

        Logger.info("MaskVideoFilter", "initVideoPlayer videoPath:" + videoPath);
        videoDecoder = new DecodeVideoWrapper(mUseForPlayer);
        boolean initExtractor = videoDecoder.initVideoExtractor(videoPath);
        boolean initDecoder = videoDecoder.initVideoDecoder();
        // The texture is created whatever the outcome. The wrapper is kept either way, and mInited
        // records whether the extractor and decoder both came up.
        videoDecoder.initVideoTexture();

        if (initExtractor && initDecoder) {
            Logger.info("MaskVideoFilter", "initVideoPlayer success:" + videoPath);
            videoDecoder.mInited.set(true);
            initSuccess = true;
        } else {
            Logger.error("MaskVideoFilter", "initVideoPlayer error:" + videoPath);
            videoDecoder.mInited.set(false);
        }

        return initSuccess;
    }

    public final void parseUiInfoConf(String effectPath) {

        String configPath = effectPath + "/uiinfo.conf";
        BufferedReader reader = null;
        InputStreamReader instreamReader = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configPath); // 读取文件
            instreamReader = new InputStreamReader(inputStream, "UTF-8");
            reader = new BufferedReader(instreamReader); // 使用字符高效流
        } catch (Exception e) {
            Logger.error("MaskVideoFilter", "parse filter config exception:" + e.getMessage());
            // If the file cannot be opened, maskRects, videoPath and cameraIndex keep their
            // earlier values.
            return;
        }

        try {
            String jsonText;
            StringBuilder builder = new StringBuilder();
            String inputString = null;
            while ((inputString = reader.readLine()) != null) { // 循环从文件读取
                builder.append(inputString);
            }
            jsonText = builder.toString();

            JSONObject jsonParam = new JSONObject(jsonText);
            // Expected layout: videoConfig.cameraIndex, videoConfig.mergedVideo.url, and
            // videoConfig.mergedVideo.videoConfig.rect as an array of objects with x, y, width and
            // height.
            JSONObject videoConfig = jsonParam.getJSONObject("videoConfig");
            JSONObject mergedvideoConfig = videoConfig.getJSONObject("mergedVideo");
            JSONObject layoutConfig = mergedvideoConfig.getJSONObject("videoConfig");
            JSONArray rectJsonArray = layoutConfig.getJSONArray("rect");
            this.cameraIndex = videoConfig.getInt("cameraIndex") - 1;//cameraIndex 从1开始，包括了视频内容，需要将此描述转化为从0开始
            String videoName = mergedvideoConfig.getString("url");
            this.videoPath = effectPath + "/" + videoName;

            int rectNum = rectJsonArray.length();
            // The camera takes a slot of its own in addition to the rects. Example: cameraIndex 1
            // with three rects gives four slots, where slot 0 reads rect 0, slot 1 is the camera,
            // and slots 2 and 3 read rects 1 and 2.
            int maskVideoRectNum = rectNum + ((this.cameraIndex >= 0) ? 1 : 0);
            this.maskRects = new MaskRect[maskVideoRectNum];
            for (int i = 0; i < maskRects.length; i++) {
                if (i == this.cameraIndex) {
                    JSONObject cameraObj = rectJsonArray.getJSONObject(0);
                    int width = cameraObj.getInt("width");
                    int height = cameraObj.getInt("height");
                    // The camera slot spans the whole output, whatever rect 0 holds.
                    maskRects[i] = new MaskRect(0, 0, mOutputWidth, mOutputHeight);
                } else {
                    int index = (cameraIndex >= 0 && i > cameraIndex) ? (i - 1) : i;
                    JSONObject rectObj = rectJsonArray.getJSONObject(index);
                    int x = rectObj.getInt("x");
                    int y = rectObj.getInt("y");
                    int width = rectObj.getInt("width");
                    int height = rectObj.getInt("height");
                    maskRects[i] = new MaskRect(x, y, width, height);
                }

                Logger.info("MaskVideoFilter", "i:" + i +
                        ", rect:(" + maskRects[i].x + "," + maskRects[i].y + "," + maskRects[i].width + "," + maskRects[i].height + ")");
            }
        } catch (Exception e) {
            Logger.error("MaskVideoFilter", "parse filter config exception:" + e.getMessage());
            // No stale or partly filled rects stay, so the effect gets the camera texture alone.
            this.maskRects = null;
        }

        try {

            if(maskRects != null && maskRects.length > 0 && maskRects[0] != null){
                this.inputTextures = new OrangeFilter.OF_Texture[maskRects.length];
                for (int i = 0; i < maskRects.length; i++) {
                    this.inputTextures[i] = new OrangeFilter.OF_Texture();
                }

                this.outputTextures = new OrangeFilter.OF_Texture[1];
                this.outputTextures[0] = new OrangeFilter.OF_Texture();

                // Output is resized to the first slot, so with cameraIndex 0 it stays at the
                // output size.
                updateTargetOutputSize(maskRects[0].width, maskRects[0].height);
            }

            inputStream.close();
            instreamReader.close();
            reader.close();
        } catch (Exception e) {
            Logger.error("MaskVideoFilter", "parse filter config exception:" + e.getMessage());
        }

    }

    public final void updateTargetOutputSize(int dstWidth, int dstHeight) {
        if (dstWidth != outputWidth || dstHeight != outputHeight) {
            // Framebuffer reuse is off only during the clear and re-init. init stores the new size
            // in outputWidth and outputHeight, so a repeat call with that size does nothing.
            setFrameBufferReuse(false);

            super.clear();
            init(mContext, dstWidth, dstHeight, false, mOFContext);

            setFrameBufferReuse(true);
        }
    }

    public void applyEffectParameter(MaskVideoFilterParameter parameter) {

        if (parameter.mEffectPath != null) {
            // Stored before the path is checked, so even a path without a slash becomes the
            // effectPath used for sounds.
            effectPath = parameter.mEffectPath;
            Logger.info("MaskVideoFilter", "updateParamPath mEffectPath:" + parameter.mEffectPath);

            int lastSlash = parameter.mEffectPath.lastIndexOf("/");
            if (lastSlash < 0) {
                Logger.error("MaskVideoFilter", "MergedVideoFilter_backup param is invalid:" + parameter.mEffectPath + ",just return!!!");
                return;
            }

            String pathName = parameter.mEffectPath.substring(0, lastSlash);
            // Parsed before the effect is created, so the rects, video path and output size are in
            // place when the effect and framebuffers are set up.
            parseUiInfoConf(pathName);

            // An id of 0 or below means there is no effect yet; an existing effect is updated in
            // place.
            if (mFilterId <= 0) {
                mFilterId = OrangeFilter.createEffectFromFile(mOFContext, parameter.mEffectPath, pathName);
                if (mFilterId <= 0) {
                    Logger.error("MaskVideoFilter", "createEffectFromFile failed.just return");
                    effectReady = false;
                    return;
                }
            } else {
                OrangeFilter.updateEffectFromFile(mOFContext, mFilterId, parameter.mEffectPath, pathName);
            }

            // The effect is marked ready only after its framebuffers exist. openMaskVideo then
            // loads the configured video with playback stopped.
            initVideoConfigFrameBuffer();
            effectReady = true;
            registerOFCallbackMsg();

            openMaskVideo(effectPath);

        } else {
            // A null path only marks the effect not ready; the effect and decoder remain.
            effectReady = false;
        }
    }

    public final void updateMaskVertices(int index, MaskRect maskRect, int textureWidth, int textureHeight) {
        if (vertexBuffers == null || vertexBuffers.length != maskRects.length) {
            // Sized to the rect count, and sized anew when an effect brings another count.
            vertexBuffers = new FloatBuffer[maskRects.length];
        }

        // Converts the rect's pixels into 0..1 texture coordinates of the video frame, with
        // corners in the order of the initial texCoords. Example: rect (100, 50, 200, 100) in a
        // 400x200 video gives x 0.25 to 0.75 and y 0.25 to 0.75.
        texCoords[0] = maskRect.x / (float) textureWidth;
        texCoords[1] = maskRect.y / (float) textureHeight;
        texCoords[2] = (maskRect.x + maskRect.width) / (float) textureWidth;
        texCoords[3] = texCoords[1];
        texCoords[4] = texCoords[0];
        texCoords[5] = (maskRect.y + maskRect.height) / (float) textureHeight;
        texCoords[6] = texCoords[2];
        texCoords[7] = texCoords[5];
        // Each slot keeps its own buffer, so the next call can overwrite texCoords.
        vertexBuffers[index] = GlGeometry.createFloatBuffer(texCoords);
    }

    public void setEventCallBack(MaskVideoEventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * Called after each seek message (id 4), including one that stops playback.
     */
    public interface MaskVideoEventCallBack {
        public void onPrepared();
    }

    /**
     * Pixel rectangle cut from the video frame; the camera slot holds 0, 0 and the output size.
     */
    public static class MaskRect {
        public MaskRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int x;
        public int y;
        public int width;
        public int height;
    }

    public final void openMaskVideo(String effectPath) {
        // Leaves playback stopped. Message 2 or 4 starts it. A decoder of an earlier video is
        // released first, so the current videoPath is the one opened.
        playing = false;
        if (null != videoDecoder) {
            videoDecoder.destroy();
            videoDecoder = null;
        }
        Logger.info("MaskVideoFilter", "OpenMaskVideo:" + effectPath);
        // The effectPath argument is only logged. The file opened is the videoPath set by
        // parseUiInfoConf, and an empty videoPath leaves no decoder.
        if (!TextUtils.isEmpty(videoPath)) {
            initVideoPlayer(this.videoPath);
        }
        // The restart override also clears playing.
        restart();
    }

    public final void startVideoAt(long timestamp) {
        // Creates a decoder only if none exists.
        if (!TextUtils.isEmpty(videoPath)) {
            initVideoPlayer(this.videoPath);
        }

        if (null != videoDecoder) {
            videoDecoder.seekToVideoFrame(timestamp);
        }

        // Without a video there is nothing to play.
        playing = null != videoDecoder;
        // Backdating the start makes the elapsed time in processMediaSample equal the timestamp
        // right away. Example: timestamp 2000 gives currentTime of about 2000 on the next frame.
        playStartTime = System.currentTimeMillis() - timestamp;
    }

    public final void stopPlayback() {
        // Keeps the decoder and the last texture; from the next frame on, processMediaSample stops
        // passing the video texture.
        playing = false;
    }

}
