package tv.athena.http.report

import app.support.util.StatsReporter
import com.yy.mobile.http.MetricsUtils
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.IResponseInterceptor

/**
 * Reports each response's status (or its failure) and time to the statistics service, under
 * [appId] and the url without its query.
 */
class MetricsRespInterceptor(private val appId: Int) : IResponseInterceptor {

    override fun intercept(request: IRequest<*>, response: IResponse<*>?, time: Long, throwable: Throwable?) {
        val code = if (response != null) response.getStatusCode().toString() else (throwable?.javaClass?.simpleName ?: "-1")
        StatsReporter.reportReturnCode(appId, MetricsUtils.getUrlPrefix(request.getUrl() ?: ""), time, code)
    }
}
