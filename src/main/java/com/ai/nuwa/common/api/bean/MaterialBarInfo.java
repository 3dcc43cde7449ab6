/*
 * Bar data made of a title and an action url, returned by MaterialItem.barInfo() from its barinfo
 * JSON field.
 */
package com.ai.nuwa.common.api.bean;

import java.io.Serializable;

public class MaterialBarInfo implements Serializable {
    public String title;
    public String actionurl;

    public MaterialBarInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getActionurl() {
        return actionurl;
    }
}
