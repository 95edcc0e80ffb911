package com.dranero.android.cart.usecase

import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cartcheckout.commons.core.CoroutineContextProvider
import kotlinx.coroutines.withContext

class ConfigurationInteractor(
    private val provider: CartConfigurationProvider,
    private val coroutineContextProvider: CoroutineContextProvider
) : ConfigurationUseCase {
    override suspend fun getItemCount(): Int = provider.getItemCount()

    override suspend fun getCurrentAccount(): CheckoutAccountModel {
        // Only the account lookup moves to the io context. The other calls run in the caller's
        // context.
        return withContext(coroutineContextProvider.io) {
            provider.getCurrentAccount()
        }
    }

    override suspend fun getVendorDetails(vendorId: String): OptimizelyFlags =
        provider.getVendorDetails(vendorId)

    override fun getFeatureFlags(): FeatureFlags = provider.getFeatureFlags()
}
