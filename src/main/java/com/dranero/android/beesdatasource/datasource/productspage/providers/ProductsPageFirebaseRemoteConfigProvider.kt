/*
 * Exposes only the products-page configs block of remote config; this interface gives no access to
 * endpoints.
 */
package com.dranero.android.beesdatasource.datasource.productspage.providers

import com.dranero.android.beesdatasource.datasource.productspage.model.ProductsPageConfigs

interface ProductsPageFirebaseRemoteConfigProvider {
    fun getConfigs(): ProductsPageConfigs
}
