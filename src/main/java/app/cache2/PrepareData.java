/*
 * Mutable holder implementing IPrepareData for one pre-download item: a media url, resource id,
 * uid, duration and protocol code, plus the percent threshold and the prepared flag that
 * VideoPreparer reads and sets.
 */
package app.cache2;

import com.dralavo.yyvodplayer.manager.IPrepareData;

public class PrepareData implements IPrepareData {

    public String url;
    public long resId;
    /**
     * Compared in VideoPreparer with offset / totalSize, so a value of 0.3 marks the item prepared
     * once 30% of the media has downloaded.
     */
    public float percent;
    public boolean prepared;
    /**
     * VideoPreparer.buildUrlOption maps 1 to HTTP, 2 to QUIC and 4 to local; any other code falls
     * back to HTTP.
     */
    public int protoType = 1;

    public long uid;
    public int duration;

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public long getResId() {
        return resId;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public float percent() {
        return percent;
    }

    @Override
    public boolean prepared() {
        return prepared;
    }

    @Override
    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public int urlProtoType() {
        return protoType;
    }

    public static final class Empty {}

}
