/*
 * A serializable holder pairing an image or video Uri with a maximum length and a resource type.
 * The type values are constrained only at compile time by the ResourceTypeDef annotation, so
 * callers choose between RESOURCE_TYPE_IMG and RESOURCE_TYPE_VIDEO. Getters and setters expose the
 * same public fields directly.
 */
package com.dralavo.mediaprocessing.bean;

import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class UriResource implements Serializable {

    public static final int RESOURCE_TYPE_IMG = 1;
    public static final int RESOURCE_TYPE_VIDEO = 2;

    /**
     * With SOURCE retention the constraint exists only for lint checks at build time; at runtime
     * any int can still be stored in resourceType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESOURCE_TYPE_IMG, RESOURCE_TYPE_VIDEO})
    public @interface ResourceTypeDef {

    }

    //图片和视频的类型
    public int resourceType;
    public Uri mUri;
    //图片或者视频的最大长度
    public long maxLength;


    public long getMaxLength() {
        return maxLength;
    }

    @UriResource.ResourceTypeDef
    public int getResourceType() {
        return resourceType;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public void setResourceType(@ResourceTypeDef int resourceType) {
        this.resourceType = resourceType;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }

    /**
     * The no-argument constructor leaves mUri null, maxLength 0 and resourceType 0.
     */
    public UriResource() {
    }

    public UriResource(Uri uri, long maxLength, @ResourceTypeDef int resourceType) {
        mUri = uri;
        this.maxLength = maxLength;
        this.resourceType = resourceType;
    }

    /**
     * This constructor leaves resourceType at 0, which equals neither RESOURCE_TYPE_IMG (1) nor
     * RESOURCE_TYPE_VIDEO (2).
     */
    public UriResource(Uri uri, long maxLength) {
        mUri = uri;
        this.maxLength = maxLength;
    }
}
