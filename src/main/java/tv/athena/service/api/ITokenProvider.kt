/*
 * Returns the token for a uid; Service.bind takes a provider of this kind.
 */
package tv.athena.service.api

interface ITokenProvider {
    fun getToken(uid: Long): String
}
