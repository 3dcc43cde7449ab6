package sdk.athena.annotation

/**
 * Marks a type that belongs to a service's public API.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ServiceApi
