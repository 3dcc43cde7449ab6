package com.yy.mobile.http;

/**
 * A POST whose body is the string set with setString, of the content type set with setContentType;
 * its answer reaches the listener as a string.
 */
public class StringPostRequest<T> {
    final String url;
    final DefaultRequestParam params;
    final ResponseListener<String> listener;
    final ResponseErrorListener errorListener;
    String contentType = "text/plain; charset=utf-8";
    String body = "";
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0);

    public StringPostRequest(String url, DefaultRequestParam params, ResponseListener<String> listener,
            ResponseErrorListener errorListener) {
        this.url = url;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setString(String body) {
        this.body = body;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
