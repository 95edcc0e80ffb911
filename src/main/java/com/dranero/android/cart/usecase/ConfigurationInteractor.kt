/*
 * Adapts CartConfigurationProvider to the CartRepository interface by forwarding each query to the
 * provider.
 */
package com.dranero.android.cart.usecase

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.withContext
import unnamed.AccountCommons
import unnamed.CartConfigurationProvider
import unnamed.CartRepository
import unnamed.CheckoutAccountModel
import unnamed.OptimizelyFlags

class ConfigurationInteractor(
    private val provider: CartConfigurationProvider,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider
) : CartRepository {
    override suspend fun getItemCount(): Int = provider.getItemCount()

    /**
     * Only this call moves to the io dispatcher; the other members run in the caller's context. It
     * keeps only the current account's name.
     */
    override suspend fun getCartSummary(): CheckoutAccountModel {
        return withContext(coroutineContextProvider.io()) {
            CheckoutAccountModel(provider.fetchCurrentAccount().accountName)
        }
    }

    override suspend fun getAccount(): AccountCommons = provider.fetchCurrentAccount()

    override suspend fun getPocQuantity(): Int = provider.getPocQuantity()

    /**
     * The vendor id is passed unchanged to fetch that vendor's flags.
     */
    override suspend fun getVendorDetails(vendorId: String): OptimizelyFlags =
        provider.getOptimizelyFlags(vendorId)

    /**
     * Not cached: every read calls the provider again.
     */
    override val featureFlags: FeatureFlags
        get() = provider.getFeatureFlags()
}
