package app.http;

import android.text.TextUtils;

import app.core.net.ServiceFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests that name an outside host absolutely (TTS, weather forecast) to the API host
 * setting {@link ServiceFactory#HOST_PROPERTY} when it is set, and QQ's user-info host to its own
 * setting {@link #QQ_HOST_PROPERTY}; scheme, host and port are taken from the setting, path and
 * query stay. Unset, the requests keep their hosts.
 */
public final class HostRewriteInterceptor implements Interceptor {

    public static final List<String> HOSTS = Arrays.asList("tts.example", "weather-ydn-yql.media.yahoo.com");
    public static final String QQ_HOST = "graph.qq.com";
    /** Where QQ's user-info requests go (e.g. "http://localhost:8081"), as QQ's server isn't the app's. */
    public static final String QQ_HOST_PROPERTY = "nuwa.qq.host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        if (target != request.url()) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }

    /** The url with the setting's scheme, host and port, or the url itself. */
    public static HttpUrl rewrite(HttpUrl url) {
        String setting = System.getProperty(QQ_HOST.equals(url.host()) ? QQ_HOST_PROPERTY : ServiceFactory.HOST_PROPERTY);
        if (TextUtils.isEmpty(setting) || !HOSTS.contains(url.host()) && !QQ_HOST.equals(url.host())) {
            return url;
        }
        HttpUrl host = HttpUrl.get(setting);
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    /** For requests made without OkHttp (HttpURLConnection). */
    public static String rewrite(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }
}
