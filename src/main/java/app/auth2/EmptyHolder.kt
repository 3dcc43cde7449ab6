/*
 * Declares EmptyHolder, a class with no members or body.
 */
package app.auth2

class EmptyHolder
