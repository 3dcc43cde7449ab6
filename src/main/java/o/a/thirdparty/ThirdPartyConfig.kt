/*
 * Collects the products to enable and hands them to ThirdPartyImpl.setupProducts on apply, which
 * returns true. setSCode takes effect at once as the stat id. Products accumulate, so repeated
 * initProducts calls keep duplicates.
 */
package o.a.thirdparty

import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.ThirdPartyProduct

internal object ThirdPartyConfig : IThirdPartyConfig {

    private val products = mutableListOf<ThirdPartyProduct>()

    override fun initProducts(products: List<ThirdPartyProduct>): IThirdPartyConfig {
        this.products.addAll(products)
        return this
    }

    override fun setSCode(sCode: Int): IThirdPartyConfig {
        ThirdPartyImpl.setStatId(sCode)
        return this
    }

    override fun apply(): Boolean {
        ThirdPartyImpl.setupProducts(products)
        return true
    }
}
