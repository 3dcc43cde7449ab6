/*
 * Retrofit calls get for each service method's return type. For ApiCall it asks the next adapter
 * for Observable<Body>, and for PagedApiCall for Single<Body>. It then returns an adapter that
 * keeps the delegate's response type and wraps the delegate's result. Any other return type gets
 * null, so Retrofit tries the remaining factories.
 */
package reactive.call;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Makes Retrofit return {@link ApiCall} and {@link PagedApiCall}: the request runs through the
 * Observable / Single adapter that follows this factory, and its result is wrapped.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != ApiCall.class && raw != PagedApiCall.class) {
            return null;
        }
        // A raw ApiCall or PagedApiCall without a type argument fails here, when Retrofit builds
        // the method, rather than on a request.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(raw.getSimpleName() + " needs a body type, e.g. " + raw.getSimpleName() + "<Foo>");
        }
        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        // For example, ApiCall<User> asks for Observable<User>, and PagedApiCall<Page> asks for
        // Single<Page>.
        Type rxType = TypeToken.getParameterized(raw == ApiCall.class ? Observable.class : Single.class, body).getType();
        // nextCallAdapter searches only the factories after this one, so an RxJava adapter factory
        // must be registered after it. When none matches, Retrofit throws
        // IllegalArgumentException.
        CallAdapter<Object, ?> delegate = (CallAdapter<Object, ?>) retrofit.nextCallAdapter(this, rxType, annotations);
        boolean paged = raw == PagedApiCall.class;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                // The delegate decides which body type Retrofit converts, for example Page for
                // Single<Page>.
                return delegate.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<Object> call) {
                Object rx = delegate.adapt(call);
                return paged ? new PagedApiCall<>((Single<Object>) rx) : new ApiCall<>((Observable<Object>) rx);
            }
        };
    }
}
