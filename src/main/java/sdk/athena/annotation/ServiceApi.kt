package sdk.athena.annotation

/** Marks a type that belongs to a service's public API. */
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceApi
