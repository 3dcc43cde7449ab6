/*
 * Login states: not logged in, logging in, succeeded or failed.
 */
package tv.athena.auth.api

enum class AuthState {
    NOTLOGIN,
    LOGINING,
    SUCCESS,
    FAIL
}
