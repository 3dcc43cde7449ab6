/*
 * Builder-style setup: the setters return IThirdPartyConfig so calls can chain before apply.
 */
package tv.athena.thirdparty.api

interface IThirdPartyConfig {
    fun setSCode(sCode: Int): IThirdPartyConfig
    fun initProducts(products: List<ThirdPartyProduct>): IThirdPartyConfig
    fun apply(): Boolean
}
