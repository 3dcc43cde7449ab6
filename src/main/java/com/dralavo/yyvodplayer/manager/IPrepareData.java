package com.dralavo.yyvodplayer.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放准备数据接口
 *
 */
public interface IPrepareData {
    /**
     * 视频URL
     */
    String getUrl();

    /**
     * 是否准备好
     */
    boolean prepared();

    /**
     * 设置是否准备
     * @param prepared  是否准备
     */
    void setPrepared(boolean prepared);


    /**
     * 百分比
     */
    float percent();

    /**
     * 设置百分比
     *
     * @param percent 百分比
     */
    void setPercent(float percent);

    /**
     * 资源id
     */
    long getResId();

    /**
     * uid
     */
    long uid();

    /**
     * 时长
     */
    int duration();

    /**
     * url协议类型
     */
    @SourceRetainedMarker
    int urlProtoType();

    /**
     * Declares no members; nested in an interface it is implicitly public and static.
     */
    class Placeholder {

    }

    /**
     * url协议类型取值，对应 {@link com.dralavo.yyvodplayer.VideoBasicInfoDto#URL_PROTO_TYPE_HTTP},
     * {@link com.dralavo.yyvodplayer.VideoBasicInfoDto#URL_PROTO_TYPE_QUIC} 等类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetainedMarker {
    }

}
