package com.yy.bimodule.resourceselector.resource.loader;

import java.util.ArrayList;

/**
 * A folder of resources; the path "com.media.all" names the folder holding every resource.
 */
public class LocalResourceFolder {
    public String name;
    public String path;
    public ArrayList<LocalResource> resourceList = new ArrayList<>();

    public LocalResourceFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<LocalResource> getResourceList() {
        return resourceList;
    }
}
