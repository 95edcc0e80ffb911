/*
 * Plugs the products-page module into ModuleFirebaseRemoteConfigProvider. The base class does the
 * reading, and this class supplies the remote config key and the Gson type to parse it as.
 * getConfigs from the interface is satisfied by the inherited implementation.
 */
package com.dranero.android.beesdatasource.datasource.productspage.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.productspage.model.ProductsPageConfigs
import com.dranero.android.beesdatasource.datasource.productspage.model.ProductsPageEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ProductsPageFirebaseRemoteConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<ProductsPageEndpoints, ProductsPageConfigs>(firebaseRemoteConfigProvider),
    ProductsPageFirebaseRemoteConfigProvider {

    override fun getKey(): String = PRODUCTS_PAGE_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime, which Gson needs to
     * build the endpoints and configs as their own types.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<ProductsPageEndpoints, ProductsPageConfigs>?>() {}.type

    companion object {
        /**
         * The key is public, so other code can read the same remote config entry.
         */
        const val PRODUCTS_PAGE_CONFIGURATION_KEY = "products_page_configuration"
    }
}
