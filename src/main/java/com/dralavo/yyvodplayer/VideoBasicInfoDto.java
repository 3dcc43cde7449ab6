/*
 * Holds the basic description of one playable video (resource id, user id, duration, file URL and
 * URL protocol type) as public fields with plain getters. Two instances count as equal when their
 * duration and URL match, whatever their ids or protocol type.
 */
package com.dralavo.yyvodplayer;

import java.io.Serializable;
import java.util.Objects;

public class VideoBasicInfoDto implements Serializable {
    /**
     * Protocol type values are separate bits (1, 2, 4), so no two of them overlap.
     */
    public static final int URL_PROTO_TYPE_HTTP = 0x00000001;

    public static final int URL_PROTO_TYPE_QUIC = 0x00000002;

    public static final int URL_PROTO_TYPE_LOCAL = 0x00000004;

    public static final class Builder {
    }

    /**
     * 资源ID
     */
    public long resid;
    /**
     * UID
     */
    public long uid;
    /**
     * 时长
     */
    public int duration;
    /**
     * 资源文件URL
     */
    public String resUrl;

    /**
     * Stays HTTP unless a caller assigns another type.
     */
    public int urlProtoType = URL_PROTO_TYPE_HTTP;

    /**
     * 获取 resid
     *
     * @return value = resid
     */
    public long getResid() {
        return resid;
    }

    /**
     * 获取 uid
     *
     * @return value = uid
     */
    public long getUid() {
        return uid;
    }


    public int getDuration() {
        return duration;
    }


    public String getResUrl() {
        return resUrl;
    }


    public int getUrlProtoType() {
        return urlProtoType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VideoBasicInfoDto.class != o.getClass()) {
            return false;
        }
        VideoBasicInfoDto videoPlayInfo = (VideoBasicInfoDto) o;

        // Only duration and resUrl decide equality, so two entries with the same URL and length
        // match even if their ids differ.
        return duration == videoPlayInfo.duration &&
                Objects.equals(resUrl, videoPlayInfo.resUrl);
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(resUrl, duration);
    }

    @Override
    public String toString() {
        return "VideoBasicInfoDto{" +
                "resid=" + resid +
                ", uid=" + uid +
                ", duration=" + duration +
                ", resUrl=" + resUrl +
                '}';
    }
}
