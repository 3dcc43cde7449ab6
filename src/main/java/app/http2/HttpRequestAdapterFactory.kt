/*
 * Supplies request adapters for service methods whose return type is an IRequest; each adapter
 * returns the request unchanged and reports a response type that ClazzTypeUtils.getActualType
 * derives from the return type.
 */
package app.http2

import app.support.util.ClazzTypeUtils
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.RequestAdapter
import java.lang.annotation.Annotation
import java.lang.reflect.Type

class HttpRequestAdapterFactory : RequestAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, httpService: IHttpService): RequestAdapter<out Any, IRequest<*>>? {
        // The check uses the raw class of the return type, and any other raw type yields null.
        if (IRequest::class.java.isAssignableFrom(ClazzTypeUtils.getRawType(returnType))) {
            return TypedRequestAdapter<Any>(ClazzTypeUtils.getActualType(returnType))
        }
        return null
    }

    class TypedRequestAdapter<T>(private val type: Type) : RequestAdapter<T, IRequest<*>> {

        override fun responseType(): Type {
            return type
        }

        override fun adapt(request: IRequest<T>): IRequest<T> {
            return request;
        }
    }
}
