/*
 * Entry point whose only member, config, returns an IThirdPartyConfig builder.
 */
package tv.athena.thirdparty.api

interface IThirdPartyService {
    fun config(): IThirdPartyConfig
}
