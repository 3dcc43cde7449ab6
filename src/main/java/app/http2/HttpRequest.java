/*
 * Holds the URL, method, headers, params, body and multipart parts of one request, and hands
 * itself to HttpManager.INSTANCE to run it either synchronously or with a callback. Headers and
 * params start as null maps and are only created when the first non-null value is added. cancel
 * always sets the canceled flag, but it only reaches the network once the public call field holds
 * a Call.
 */
package app.http2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import tv.athena.http.api.IMultipartBody;
import tv.athena.http.api.IRequest;
import tv.athena.http.api.IResponse;
import tv.athena.http.api.IUpLoadRequest;
import tv.athena.http.api.callback.ICallback;
import tv.athena.http.api.callback.IProgressListener;

/**
 * A request of the athena HttpService, sent by HttpManager. Params go as a form (or as text parts
 * next to multipart bodies); the body is sent when neither is set.
 */
public class HttpRequest<T> implements IUpLoadRequest<T> {

    /** Type the response body is parsed into. */
    public Type resultType;
    public Call call;
    public boolean started;
    public long startTime;
    /**
     * This stays null until a non-null value is added, so getHttpParams can return null.
     */
    public Map<String, String> params;
    public Object body;
    public List<IMultipartBody> multipartBodies;
    public IProgressListener progressListener;

    private String url;
    /**
     * The method is GET until setMethod changes it.
     */
    private String method = "GET";
    private Map<String, String> headers;
    /**
     * The flag is volatile, so a cancel made on one thread is seen by isCanceled on another.
     */
    private volatile boolean canceled;

    public Type getRequestType() {
        return resultType;
    }

    /** The Content-Type header, else multipart/form-data. */
    public String getContentType() {
        // The lookup is an exact key match, so a header added as "content-type" is not found here
        // and the form type is returned instead.
        String type = getHeader("Content-Type");
        return type != null ? type : IMultipartBody.FORM;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public String getHttpParam(String key) {
        return params == null ? null : params.get(key);
    }

    @Override
    public IRequest<T> addHttpParam(String key, String value) {
        // Null values are skipped. Adding an existing key again replaces its value but keeps its
        // first position in the LinkedHashMap.
        if (value != null) {
            if (params == null) params = new LinkedHashMap<>();
            params.put(key, value);
        }
        return this;
    }

    @Override
    public IRequest<T> addHttpParams(Map<String, String> map) {
        if (map != null) {
            // Each entry goes through addHttpParam, so null values in the map are dropped as well.
            for (Map.Entry<String, String> e : map.entrySet()) addHttpParam(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public Map<String, String> getHttpParams() {
        // This returns the live map, not a copy, or null when no param has been added.
        return params;
    }

    @Override
    public String getHeader(String key) {
        return headers == null ? null : headers.get(key);
    }

    @Override
    public IRequest<T> addHeader(String key, String value) {
        if (value != null) {
            if (headers == null) headers = new LinkedHashMap<>();
            headers.put(key, value);
        }
        return this;
    }

    @Override
    public IRequest<T> addHeaders(Map<String, String> map) {
        if (map != null) {
            // Each entry goes through addHeader, so null values are skipped.
            for (Map.Entry<String, String> e : map.entrySet()) addHeader(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public IRequest<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public IRequest<T> setMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public void setBody(Object body) {
        this.body = body;
    }

    @Override
    public IRequest<T> setProgressListener(IProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    @Override
    public void enqueue(ICallback<T> callback) {
        HttpManager.INSTANCE.enqueue(this, callback);
    }

    @Override
    public IResponse<T> execute() {
        return HttpManager.INSTANCE.execute(this);
    }

    @Override
    public boolean cancel() {
        // The flag is set even when there is no call yet, so cancel can return false while
        // isCanceled returns true.
        canceled = true;
        // The field is read once into a local, so a change to call between the null check and
        // cancel cannot cause a NullPointerException.
        Call c = call;
        if (c == null) return false;
        c.cancel();
        return true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public String toString() {
        // Before setUrl is called, this gives "GET null".
        return method + " " + url;
    }
}
