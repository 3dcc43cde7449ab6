/*
 * Declares an internal singleton object with no members or state.
 */
package app.config

internal object RuntimeConfigBootstrap
