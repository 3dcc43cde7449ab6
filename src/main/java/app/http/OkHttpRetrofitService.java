/*
 * Retrofit service base that asks the client manager for its client with argument 7 instead of the
 * base class's 4.
 */
package app.http;

import com.yy.mobile.http.OkhttpClientMgr;

import okhttp3.OkHttpClient;

public abstract class OkHttpRetrofitService<T> extends RetrofitService<T> {

    @Override
    public OkHttpClient createHttpClient() {
        return OkhttpClientMgr.getIns().getOkHttpClient(7);
    }

}
