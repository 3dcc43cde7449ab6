package tv.athena.http.api.annotations

/**
 * The parameter, a Map<String, String>, is sent as the form fields of a POST.
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PostParamMap
