/*
 * Declares an internal singleton object with no members or state.
 */
package app.support.util

internal object LazyHolderT
