// Stand-in for the media SDK's SampleType (com.zalsaza.api.common): which stream a media sample belongs to.
package com.zalsaza.api.common;

public enum SampleType {
    AUDIO,
    VIDEO
}
