/*
 * Turns an IRequest into a coroutine Deferred when a service method's declared return type is
 * Deferred, and picks one of two adapters from the Deferred's type argument. get inspects the
 * generic type. If the inner raw type is IResponse or a supertype of it, it returns
 * ResponseCallAdapter, which completes with the whole response. Any other inner type gets
 * BodyCallAdapter, which completes with response.result alone. Both adapters create a
 * CompletableDeferred, enqueue the request with a callback that completes it, and cancel the
 * request if the Deferred is cancelled.
 */
package tv.athena.http

import app.support.util.ClazzTypeUtils
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.RequestAdapter
import tv.athena.http.api.callback.ICallback

/**
 * 描述: 将请求适配为协程 Deferred 的适配器工厂
 */
class CoroutineCallAdapterFactory private constructor() : RequestAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        httpService: IHttpService
    ): RequestAdapter<*, *>? {
        //1、检查returnType是否是Deferred
        if (Deferred::class.java != ClazzTypeUtils.getRawType(returnType)) {
            // Null means this factory does not adapt the type, so any return type whose raw class
            // is not Deferred is left alone.
            return null
        }
        //2、检查 returnType是否是一个参数化类型Deferred<Foo>
        if (returnType !is ParameterizedType) {
            // A raw Deferred has no type argument, so the payload type cannot be read from it.
            throw IllegalStateException(
                "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
            )
        }
        //3、获取Deferred<out R>中的负载R
        val innerType = ClazzTypeUtils.getParameterUpperBound(0, returnType)
        // Example: Deferred<IResponse<User>> has inner type IResponse<User>, giving
        // ResponseCallAdapter with User; Deferred<User> gives BodyCallAdapter with User.
        return if (ClazzTypeUtils.getRawType(innerType).isAssignableFrom(IResponse::class.java)) {
            //4、检查 returnType是否是一个参数化类型Deferred<Response<T>>
            if (innerType !is ParameterizedType) {
                throw IllegalStateException(
                    "Response must be parameterized as Response<Foo> or Response<out Foo>"
                )
            }
            //5、获取Deferred<Response<R>>中的负载R
            val resultType = ClazzTypeUtils.getParameterUpperBound(0, innerType)
            // responseType() of this adapter reports the payload inside IResponse, not IResponse
            // itself.
            ResponseCallAdapter<Any?>(resultType)
        } else {
            BodyCallAdapter<Any?>(innerType)
        }
    }

    companion object {
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory {
            return CoroutineCallAdapterFactory()
        }
    }

    /**
     * Completes the Deferred with only the response body, failing it when there is no body.
     */
    class BodyCallAdapter<R>(private val responseType: Type) : RequestAdapter<R, Deferred<out R>> {
        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(request: IRequest<R>): Deferred<R> {
            // 创建 CompletableDeferred<T>() 对象，并在必要时取消请求。
            val deferred = CompletableDeferred<R>()
            // Runs on every completion, but only a cancelled Deferred cancels the request; normal
            // success or failure leaves the request untouched.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) request.cancel()
            }
            // 触发 enqueue() 并给他添加回调，该回调将适应方法返回的 Deferred
            request.enqueue(BodyCallback(deferred))
            // Returned before the request finishes; callers await it and are resumed by the
            // callback.
            return deferred
        }

        private class BodyCallback<R>(private val deferred: CompletableDeferred<R>) : ICallback<R> {

            override fun onFailure(request: IRequest<R>, e: Throwable?) {
                // A null throwable is replaced so the Deferred always fails with a non-null cause.
                deferred.completeExceptionally(e ?: Exception("http request error $request"))
            }

            /** 请求成功回调 */
            override fun onResponse(response: IResponse<R>) {
                val result = response.result
                // A response with a null result still fails the Deferred, so awaiting callers
                // never receive null.
                if (result != null) {
                    deferred.complete(result) //请求成功
                } else {
                    deferred.completeExceptionally(Exception("http response error $response"))
                }
            }
        }
    }

    /**
     * Completes the Deferred with the full IResponse, so callers can read headers and status code
     * as well as the result.
     */
    class ResponseCallAdapter<R>(private val responseType: Type) :
        RequestAdapter<R, Deferred<out IResponse<R>>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(request: IRequest<R>): Deferred<IResponse<R>> {
            // 创建 CompletableDeferred<T>() 对象，并在必要时取消请求。
            val deferred = CompletableDeferred<IResponse<R>>()
            // Same cancellation link as BodyCallAdapter: cancelling the Deferred cancels the
            // in-flight request.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) request.cancel()
            }
            // 触发 enqueue() 并给他添加回调，该回调将适应方法返回的 Deferred
            request.enqueue(ResponseCallback(deferred))
            return deferred
        }

        private class ResponseCallback<R>(private val deferred: CompletableDeferred<IResponse<R>>) :
            ICallback<R> {

            override fun onFailure(request: IRequest<R>, e: Throwable?) {
                deferred.completeExceptionally(e ?: Exception("http request error $request"))
            }

            override fun onResponse(response: IResponse<R>) {
                // Completes even when result is null; the caller must check the result itself.
                deferred.complete(response) //请求成功
            }
        }
    }


}
