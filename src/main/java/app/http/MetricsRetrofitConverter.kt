/*
 * Wraps each Retrofit response converter so every body conversion is timed and its outcome is
 * turned into a code and a message. responseBodyConverter builds a label from the base URL plus
 * the GET or POST path, takes the next converter in the chain, and returns a
 * TimedResponseConverter around it. That converter calls safeReport after success or failure.
 * safeReport runs report, which logs a warning for any nonzero code.
 */
package app.http

import android.text.TextUtils
import com.bi.baseapi.http.IHttpResult
import com.google.gson.JsonParseException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST
import tv.athena.klog.api.KLog
import java.io.IOException
import java.lang.reflect.Type

/**
 * 高仿AOP编程， 对返回渣结果做进一步报数
 */
object MetricsRetrofitConverter : Converter.Factory() {
    private val tag = "MetricsRetrofitConverter"

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        // This is an empty string when no GET or POST annotation carries a path, so the label is
        // then the base URL alone, with no separator added between the two parts.
        val path = findRequestPath(annotations!!)
        val extern = String.format("%s%s", retrofit!!.baseUrl(), path)
        // Passing this factory as the skip point makes Retrofit return a converter from the
        // factories after it, so the real parsing stays with that converter.
        val nextConverter = retrofit.nextResponseBodyConverter<Any>(this, type!!, annotations)
        return TimedResponseConverter(nextConverter, extern)
    }

    /**
     * Throwables from report are logged and dropped, so a metrics failure never replaces the
     * converted result or the original exception.
     */
    private fun safeReport(path: String, result: Any?, error: Throwable?, body: ResponseBody, time: Long) {
        try {
            report(path, result, error, body, time)
        } catch (ti: Throwable) {
            KLog.w(tag,  "Report Error?? %s", ti)
        }
    }

    private class TimedResponseConverter constructor(
        private val converter: Converter<ResponseBody, Any>,
        private val path: String
    ) : Converter<ResponseBody, Any> {
        override fun convert(value: ResponseBody): Any? {
            // A body that declares zero length yields null without calling the wrapped converter
            // or reporting. An unknown length, given as -1, still goes through.
            if (value.contentLength() == 0L) {
                return null
            }
            val now = System.currentTimeMillis()
            try {
                val result = converter.convert(value)
                MetricsRetrofitConverter.safeReport(path, result, null, value, System.currentTimeMillis() - now)
                return result
            } catch (ti: Throwable) {
                MetricsRetrofitConverter.safeReport(path, null, ti, value, System.currentTimeMillis() - now)
                // The exception is rethrown unchanged after reporting, so callers see the same
                // failure they would see without the wrapper.
                throw ti
            }
        }
    }


    private fun report(path: String, result: Any?, error: Throwable?, body: ResponseBody, time: Long) {
        val msg: String
        val code: Int
        // Codes: an IHttpResult gives its own code, a null result gives -9999 and any other type
        // gives -9998. On error, an IOException gives -9997, a JsonParseException gives -9996 and
        // anything else gives -9995.
        if (error == null){
            if (result != null){
                if (result is IHttpResult) {
                    code = result.getCode()
                    msg = result.getMsg()
                } else {
                    code = -9998
                    msg = result.javaClass.toString()
                }
            } else {
                code = -9999
                msg = "result is null"
            }
        } else {
            if (error is IOException) {
                code = -9997
                msg = "${error.javaClass.simpleName}:${error.message}:${error.cause}"
            } else if (error is JsonParseException) {
                code = -9996
                msg = "${error.javaClass.simpleName}:${error.message}:${error.cause}"
            } else {
                code = -9995
                msg = "${error.javaClass.simpleName}:${error.message}:${error.cause}"
            }
        }
        // Only 0 counts as fine. For example, an IHttpResult with code 0 logs nothing, while a
        // parsed object that is not an IHttpResult always gets -9998 and is logged.
        if (code != 0) {
            KLog.w(tag, "converter response Error?? Code: %d  Msg: %s  %s ", code, msg,  path)
        }
        val extra = mutableMapOf<String, String>()
        extra["code"] = code.toString()
        extra["msg"] = msg
        extra["ContentType"] = body.contentType().toString()
        extra["time"] = "$time"
    }


    /**
     * Scans in declaration order and keeps the first non-empty path.
     */
    private fun findRequestPath(annotations: Array<out Annotation>): String {
        var result = ""
        for (annotation in annotations) {
            val path = getRequestPath(annotation)
            if (!TextUtils.isEmpty(path)) {
                result = path!!
                break
            }
        }
        return result
    }

    /**
     * Only GET and POST are recognised; any other annotation is logged at debug level and yields
     * null.
     */
    private fun getRequestPath(annotation: Annotation?): String? {
        return if (annotation == null) {
            null
        } else if (annotation is GET) {
            annotation.value
        } else if (annotation is POST) {
            annotation.value
        } else {
            KLog.d(tag, "getRequestPathFromAnnotation Failed %s", annotation)
            null
        }
    }

    }
