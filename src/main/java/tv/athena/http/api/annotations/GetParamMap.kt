package tv.athena.http.api.annotations

/**
 * The parameter, a Map<String, String>, is sent as query parameters.
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class GetParamMap
