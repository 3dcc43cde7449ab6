// Stand-in for the GL filter SDK's base of session filters (app.sdk.filter.session.SessionFilter), which runs
// effects on the OrangeFilter engine: keeps the filter's context, output size, effect id and parameters, owns
// the output texture (an offscreen framebuffer) and passes samples on to the next filter. No effect messages
// arrive here, since no engine runs.
package app.sdk.filter.session;

import android.content.Context;

import app.sdk.media.render.gl.FrameBuffer;

import com.zalsaza.gpuimagefilter.param.BaseFilterParameter;
import com.zalsaza.mediafilters.AbstractYYMediaFilter;
import com.zalsaza.ymrmodel.YYMediaSample;

import java.util.Map;
import java.util.TreeMap;

public abstract class SessionFilter extends AbstractYYMediaFilter {
    public static class FilterInfo {
        public Map<Integer, BaseFilterParameter> parameterMap = new TreeMap<>();
    }

    public Context mContext;
    public int mOutputWidth;
    public int mOutputHeight;
    public int mOFContext;
    public int mFilterId = -1;
    public int mOPType;
    public boolean mUseForPlayer;
    public Object mFilterMessageCallbackRef;
    public FilterInfo mFilterInfo = new FilterInfo();
    public FrameBuffer mTexture;
    public AbstractYYMediaFilter mDownStream;
    private boolean frameBufferReuse = true;

    public void init(Context context, int width, int height, boolean isFirstFilter, int ofContext) {
        mContext = context;
        mOutputWidth = width;
        mOutputHeight = height;
        mOFContext = ofContext;
        if (mTexture == null || !frameBufferReuse) {
            clear();
            mTexture = new FrameBuffer(width, height);
        }
    }

    public void destroy() {
        clear();
    }

    /** Lets go of the output texture. */
    public void clear() {
        if (mTexture != null) {
            mTexture.destroy();
            mTexture = null;
        }
    }

    public void setFrameBufferReuse(boolean reuse) {
        frameBufferReuse = reuse;
    }

    public void clearAction() {
    }

    public void restoreAction() {
    }

    public void updateParams() {
    }

    public void restart() {
    }

    public void registerOFCallbackMsg() {
    }

    public void doOFCallbackMsg(int messageId, String extraInfo) {
    }

    /** The sample now shows the filter's output texture. */
    public void drawToFrameBuffer(YYMediaSample sample) {
        sample.mTextureId = mTexture.getTextureId();
    }

    public void deliverToDownStream(YYMediaSample sample) {
        if (mDownStream != null) {
            mDownStream.processMediaSample(sample, this);
        }
    }
}
