/*
 * Declares an empty private object with no members or state.
 */
package app.image.bootstrap

private object CacheBootstrap {
}
