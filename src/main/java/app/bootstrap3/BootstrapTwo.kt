/*
 * Declares an empty singleton object with no members or state.
 */
package app.bootstrap3

object BootstrapTwo
