package com.framework.request.param.provider;

/**
 * Supplies one request parameter: its key and a value built at the time of the call.
 */
public abstract class ParamProvider<T> {

    public abstract String getKey();

    public abstract T getValue();
}
