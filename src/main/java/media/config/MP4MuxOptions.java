/*
 * Mutable holder for MP4 muxing fragment settings, all off or zero by default; toString prints
 * every field for logging.
 */
package media.config;

public class MP4MuxOptions {
    public boolean mFragmentEnable = false;//是否支持片段
    public int mFragDuation = 0;
    public int mFragInterleave = 0;//默认没有指定时间

    @Override
    public String toString() {
        return "MP4MuxOptions: mFragmentEnable="+mFragmentEnable
                +" mFragDuation="+mFragDuation+" mFragInterleave="+mFragInterleave;
    }
}
