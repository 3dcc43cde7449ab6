package tv.athena.http.api.annotations

/**
 * The parameter's value is the request URL (absolute), in place of the url of @Get / @Post.
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url
