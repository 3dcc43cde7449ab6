/*
 * Base for Retrofit-backed APIs. The constructor optionally registers for environment changes and
 * builds the API proxy against the subclass's current host, and each environment change rebuilds
 * it the same way. Results are checked by code: any non-zero code becomes a ServerException.
 */
package app.http;

import com.bi.baseapi.uriprovider.ChangeEnvListener;
import com.bi.baseapi.uriprovider.Env;
import com.bi.basesdk.http.EnvHost;
import com.bi.basesdk.http.HttpResult;
import com.bi.basesdk.http.exception.ServerException;
import com.yy.mobile.http.OkhttpClientMgr;

import io.reactivex.functions.Function;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import base.env.EnvChangeNotifier;
import app.support.util.JsonUtils;

public abstract class RetrofitService<A> implements ChangeEnvListener {
    public A api;

    public RetrofitService() {
        this(true);
    }

    public RetrofitService(boolean isAddListener) {
        if (isAddListener) {
            // rebuild the API when the environment changes
            EnvChangeNotifier.register(this);
        }
        // Runs from the base constructor, so getEnvHost, getApiClass and createHttpClient are
        // called before subclass fields are initialized and must not depend on them.
        initRetrofit(getEnvHost().host());
    }

    public abstract EnvHost getEnvHost();

    public abstract Class<A> getApiClass();

    /**
     * Retrofit tries converter factories in the order they are added. The metrics converter comes
     * first, the empty-body wrapper next, and Gson last as the general fallback.
     */
    public void initRetrofit(String provider) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(provider)
                .addConverterFactory(MetricsRetrofitConverter.INSTANCE)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();

        // api is replaced as a whole, so callers holding the old proxy keep using the previous
        // base URL.
        api = retrofit.create(getApiClass());
    }

    @Override
    public void changeEnvHost(Env currentEnv) {
        initRetrofit(getEnvHost().host());
    }

    public OkHttpClient createHttpClient() {
        return OkhttpClientMgr.getIns().getOkHttpClient(4);
    }

    public final void verifyResult(HttpResult httpResult) throws ServerException {
        // Zero is the only success code. For example, code 5 throws ServerException(5).
        if (httpResult.code != 0) {
            throw new ServerException(httpResult.code);
        }
    }

    public static void checkResult(RetrofitService service, HttpResult httpResult) throws ServerException {
        service.verifyResult(httpResult);
    }

    /**
     * Rx mapping step that checks each result through owner and passes it on unchanged when the
     * code is zero. owner must be set before use, since checkResult calls a method on it.
     */
    public class ResultChecker<T extends HttpResult> implements Function<T, T> {
        public RetrofitService owner;

        @Override
        public T apply(T httpResult) throws Exception {
            checkResult(owner, httpResult);
            return httpResult;
        }
    }
}
