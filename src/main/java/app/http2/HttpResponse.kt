package app.http2

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

/**
 * Status, headers (names in lower case) and parsed body of an HttpRequest.
 */
class HttpResponse<T>(private val resultType: Type?) : IResponse<T> {

    var code: Int? = null
        private set

    private var statusMessage: String? = null
    private var httpRequest: IRequest<T>? = null
    private var body: T? = null

    override val request: IRequest<T>?
        get() = httpRequest

    override val result: T?
        get() = body

    override val headers: MutableMap<String, String> = LinkedHashMap()

    fun setCode(code: Int) {
        this.code = code
    }

    fun setMessage(message: String) {
        statusMessage = message
    }

    fun setRequest(request: IRequest<T>) {
        httpRequest = request
    }

    /**
     * The body as text for String results, else parsed from JSON into the result type; a body
     * that is not such JSON leaves the result null.
     */
    @Suppress("UNCHECKED_CAST")
    fun setBody(text: String?) {
        body = when {
            text == null || resultType == null -> null
            resultType == String::class.java || resultType == Any::class.java -> text as T
            else -> try {
                GSON.fromJson<T>(text, resultType)
            } catch (e: JsonParseException) {
                null
            }
        }
    }

    override fun getHeader(key: String): String? = headers[key.lowercase()]

    override fun getStatusCode(): Int = code ?: -1

    override fun toString(): String = "HttpResponse{$code $statusMessage $httpRequest}"

    companion object {
        private val GSON = Gson()
    }
}
