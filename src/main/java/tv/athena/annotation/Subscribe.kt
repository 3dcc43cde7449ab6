package tv.athena.annotation

/**
 * Marks a method that handles a bus message; the subscriber's `$$SlyBinder` calls it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
