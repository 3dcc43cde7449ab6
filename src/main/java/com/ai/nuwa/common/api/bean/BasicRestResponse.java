/*
 * Holds a response status: code starts at -1 and msg at an empty string until parsing fills them;
 * RestResponse adds a payload on top.
 */
package com.ai.nuwa.common.api.bean;

public class BasicRestResponse {
    public int code = -1;
    public String msg = "";
}
