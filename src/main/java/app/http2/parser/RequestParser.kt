/*
 * Turns a service method's annotations and argument values into RequestBuilder2 fields.
 * parseAnnotation handles a method-level Get or Post, setting the HTTP method and joining its path
 * to a mapped base URL. parseParameter handles each argument's annotations, and an argument
 * annotated Url replaces that URL, so whichever call writes url last wins. Other annotation types
 * are ignored.
 */
package app.http2.parser

import app.http2.RequestBuilder2
import java.lang.reflect.Type
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.annotations.Body
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.GetParamMap
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParamMap
import tv.athena.http.api.annotations.Url

/**
 * Reads the athena http annotations of a service method into a RequestBuilder2.
 */
object RequestParser {

    fun parseAnnotation(builder: RequestBuilder2<*>, annotation: Annotation, baseUrlMapping: Map<String, String>?, convertToHttps: Boolean) {
        when (annotation) {
            is Get -> {
                builder.method = "GET"
                builder.url = fullUrl(annotation.url, annotation.baseUrlMapping, baseUrlMapping, convertToHttps)
            }
            is Post -> {
                builder.method = "POST"
                builder.url = fullUrl(annotation.url, annotation.baseUrlMapping, baseUrlMapping, convertToHttps)
            }
        }
    }

    fun parseParameter(builder: RequestBuilder2<*>, annotations: Array<Annotation>, type: Type, arg: Any?) {
        // A null argument is skipped for Header, Body, GetParamMap and Url, but a null
        // PostParamMap sets params to null. Repeated header or query keys overwrite earlier ones,
        // multipart parts accumulate, and a plain body replaces any earlier one.
        for (annotation in annotations) {
            when (annotation) {
                is Header -> if (arg != null) builder.headers[annotation.key] = arg.toString()
                is Body -> when (arg) {
                    is IMultipartBody -> builder.addMultipartBody(arg)
                    null -> {}
                    else -> builder.body = arg
                }
                is GetParamMap -> (arg as Map<*, *>?)?.forEach { (k, v) ->
                    if (k != null && v != null) builder.queries[k.toString()] = v.toString()
                }
                is PostParamMap -> builder.params = (arg as Map<*, *>?)?.entries?.filter { it.key != null && it.value != null }?.associate { it.key.toString() to it.value.toString() }
                is Url -> if (arg != null) builder.url = arg.toString()
            }
        }
    }

    /**
     * [url] after the base URL mapped to [key] when there is one; "http://" becomes "https://"
     * with [convertToHttps].
     */
    private fun fullUrl(url: String, key: String, mapping: Map<String, String>?, convertToHttps: Boolean): String {
        // An empty key means url is used exactly as given; a key missing from mapping, or a null
        // mapping, throws.
        val base = if (key.isEmpty()) null else mapping?.get(key)
            ?: throw IllegalStateException("no base URL mapped to $key (IHttpService.config().putBaseUrlMapping)")
        val full = if (base == null) url else base.trimEnd('/') + "/" + url.trimStart('/')
        return if (convertToHttps && full.startsWith("http://")) "https://" + full.substring(7) else full
    }
}
