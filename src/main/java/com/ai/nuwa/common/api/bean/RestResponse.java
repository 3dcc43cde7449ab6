/*
 * Adds a typed data payload to the code and msg inherited from BasicRestResponse.
 */
package com.ai.nuwa.common.api.bean;

public class RestResponse<T> extends BasicRestResponse {
    public T data;
}
