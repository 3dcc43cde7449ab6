// Stand-in for the GL filter SDK's parameter base (com.zalsaza.gpuimagefilter.param.BaseFilterParameter):
// the parameter id FilterCenter gives it and whether its filter is shown.
package com.zalsaza.gpuimagefilter.param;

public class BaseFilterParameter {
    public int mParameterID = -1;
    public boolean mVisible = true;
}
