/*
 * One banner entry holding an image string, a url and a text.
 */
package com.ai.nuwa.material.main.bean;

public class MaterialBanner {
    public String img;
    public String url;
    public String text;
}
