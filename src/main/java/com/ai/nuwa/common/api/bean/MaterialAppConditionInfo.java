/*
 * Holds an app's logo, title, protocol, download link and package name as public fields, with a
 * getter only for title.
 */
package com.ai.nuwa.common.api.bean;

import java.io.Serializable;

public class MaterialAppConditionInfo implements Serializable {
    public String logo;
    public String title;
    public String protocol;
    public String downloadUrl;
    public String packageName;

    public String getTitle() {
        return title;
    }
}
