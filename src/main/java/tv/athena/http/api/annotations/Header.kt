package tv.athena.http.api.annotations

/**
 * The parameter's value is sent as the header [key].
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header(val key: String)
