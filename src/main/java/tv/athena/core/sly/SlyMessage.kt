package tv.athena.core.sly

/**
 * Marks an object that is posted on the Sly bus.
 */
interface SlyMessage
