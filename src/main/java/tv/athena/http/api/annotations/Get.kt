package tv.athena.http.api.annotations

/**
 * A GET request to [url] (or to the @Url parameter); with [baseUrlMapping], the url is put after the base URL mapped
 * to that key (IHttpService.config().putBaseUrlMapping).
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Get(val url: String = "", val baseUrlMapping: String = "")
