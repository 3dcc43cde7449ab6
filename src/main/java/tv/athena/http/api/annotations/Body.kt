package tv.athena.http.api.annotations

/**
 * The parameter is the request body (text, JSON, bytes, a file or an okhttp RequestBody).
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Body
