/*
 * Declares no members of its own beyond those of IBaseCallback.
 */
package tv.athena.auth.api

interface ICreditLoginCallback : IBaseCallback
