package tv.athena.http.api

import java.lang.annotation.Annotation
import java.lang.reflect.Type

/**
 * 描述: http 请求适配器
 */
interface RequestAdapter<R, T> {

    /**
     * 返回请求对应的 T Type
     *
     * @return
     */
    fun responseType(): Type

    /**
     * Wraps the request into the caller's return type, such as Deferred<R>.
     */
    fun adapt(request: IRequest<R>): T

    /**
     * get() returns null when the factory does not handle the given return type.
     */
    abstract class Factory {

        /**
         *  @param returnType 返回类型
         * @param annotations 注解
         * @param httpService http 服务类
         * @return
         */
        abstract fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            httpService: IHttpService
        ): RequestAdapter<*, *>?
    }

}
