// Stand-in for the media SDK's base of its filter chain (com.zalsaza.mediafilters.AbstractYYMediaFilter): a filter
// takes media samples; true means it accepted the sample.
package com.zalsaza.mediafilters;

import com.zalsaza.ymrmodel.YYMediaSample;

public abstract class AbstractYYMediaFilter {
    public boolean processMediaSample(YYMediaSample sample, Object from) {
        return false;
    }
}
