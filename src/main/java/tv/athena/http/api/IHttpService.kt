/*
 * Defines the HTTP service entry points: build one typed request, create an implementation of an
 * interface of request methods, or reach global settings through config(). Each IHttpConfig setter
 * returns an IHttpConfig, so calls chain and end with apply(), which gives back the IHttpService.
 */
package tv.athena.http.api

import java.util.concurrent.TimeUnit

/**
 * 描述: http服务类
 */
interface IHttpService {


    interface IHttpConfig {

        fun setCurrentRetryCount(count: Int): IHttpConfig

        /**
         * 设置连接超时时间
         *
         * @param timeout
         * @param timeUnit
         * @return
         */
        fun setConnectTimeout(timeout: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): IHttpConfig

        /**
         * 设置读取超时时间
         *
         * @param timeout
         * @param timeUnit
         * @return
         */
        fun readTimeout(timeout: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): IHttpConfig


        /**
         * 设置写入超时时间
         *
         * @param timeout
         * @param timeUnit
         * @return
         */
        fun writeTimeout(timeout: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): IHttpConfig

        fun useCache(use: Boolean): IHttpConfig

        fun setCacheMaxAge(maxAge: Long): IHttpConfig

        /**
         * Registers factories such as CoroutineCallAdapterFactory, whose get returns an adapter
         * for the return types it handles.
         */
        fun addRequestAdapterFactory(factory: RequestAdapter.Factory): IHttpConfig

        fun useLog(use: Boolean): IHttpConfig

        fun convertToHttps(convert: Boolean): IHttpConfig

        fun putBaseUrlMapping(long: String, short: String): IHttpConfig

        fun dns(dns: IDns): IHttpConfig

        /**
         * vararg lets several interceptors be added in one call.
         */
        fun addRequestInterceptor(vararg interceptors: IRequestInterceptor): IHttpConfig

        fun addResponseInterceptor(vararg interceptors: IResponseInterceptor): IHttpConfig

        fun reportMatrixReturnCode(code: Int): IHttpConfig

        /**
         * Ends a chain of config calls and returns the IHttpService.
         */
        fun apply(): IHttpService
    }

    /**
     * 创建一个请求
     *
     * @param returnType 返回类型
     * @return
     */
    fun <T> buildRequest(returnType: Class<T>): IRequest<T>

    /**
     * 封装接口类和@Request方法以编程方式执行http请求
     *
     * @param service
     * @return
     */
    fun <T> create(service: Class<T>): T

    /**
     * 全局http 请求配置
     * @return
     */
    fun config(): IHttpConfig
}
