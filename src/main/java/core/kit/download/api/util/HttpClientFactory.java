/*
 * One shared factory builds a new OkHttpClient on every createClient call, with a 15-second
 * connect timeout and a 30-second read timeout. The other timeouts keep OkHttp's defaults.
 */
package core.kit.download.api.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the downloader's OkHttp client.
 */
public class HttpClientFactory {

    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
