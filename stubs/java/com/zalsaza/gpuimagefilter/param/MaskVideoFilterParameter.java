// Stand-in for the GL filter SDK's parameters of a mask-video filter (com.zalsaza.gpuimagefilter.param): which
// actions to take (mOPType bits), the effect file, the seek offset and the callbacks.
package com.zalsaza.gpuimagefilter.param;

import com.zalsaza.gpuimagefilter.filter.MaskVideoFilter;

public class MaskVideoFilterParameter extends BaseFilterParameter {
    public int mOPType;
    public String mEffectPath;
    public int mSeekTimeOffset;
    public Object mFilterMessageCallbackRef;
    public MaskVideoFilter.MaskVideoEventCallBack mCallBack;
}
