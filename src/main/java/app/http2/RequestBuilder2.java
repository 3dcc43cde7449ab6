/*
 * A mutable holder that RequestParser fills field by field; build then turns it into an
 * HttpRequest. Headers and queries keep insertion order, while params, body and multipartBodies
 * stay null unless they are set.
 */
package app.http2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.athena.http.api.IMultipartBody;

/**
 * Collects what RequestParser reads off a service method's annotations and arguments.
 */
public class RequestBuilder2<T> {

    public String method = "GET";
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> queries = new LinkedHashMap<>();
    public Map<String, String> params;
    public Object body;
    public List<IMultipartBody> multipartBodies;

    public void addMultipartBody(IMultipartBody part) {
        if (multipartBodies == null) multipartBodies = new ArrayList<>();
        multipartBodies.add(part);
    }

    public HttpRequest<T> build() {
        if (url == null) throw new IllegalStateException("no url: the method needs @Get or @Post");
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.get(url);
        okhttp3.HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : queries.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        HttpRequest<T> request = new HttpRequest<>();
        request.setUrl(urlBuilder.build().toString());
        request.setMethod(method);
        request.addHeaders(headers);
        request.params = params;
        request.body = body;
        request.multipartBodies = multipartBodies;
        return request;
    }
}
