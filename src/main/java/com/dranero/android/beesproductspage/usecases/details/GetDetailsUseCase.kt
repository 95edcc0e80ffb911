/*
 * Loads one product's details as a flow of an item paired with an error slot, choosing between a
 * marketplace use case and a direct repository lookup by a browse flag. Both paths rely on the
 * remote-config provider: the direct path builds an ItemsQuery from its search projection and
 * web-exclusives setting, while the marketplace path gets the web-exclusives function as a
 * callback.
 */
package com.dranero.android.beesproductspage.usecases.details

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsQuery
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.OptimizelyFeatureFlag

class GetDetailsUseCase(
    private val browseFlags: BrowseFlags,
    private val browseFirebaseRemoteConfigProvider: BrowseFirebaseRemoteConfigProvider,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val repository: ItemsRepository,
    private val v3UseCase: DetailsMarketplaceUseCase,
) {

    /**
     * The flag is read on every call, so a change only affects later calls; isRegular reaches only
     * the marketplace path.
     */
    operator fun invoke(id: String, isRegular: Boolean): Flow<Pair<Item?, Exception?>> {
        return if (browseFlags.promoFusionV3Enabled) {
            v3UseCase(id = id, isRegular = isRegular,::webExclusivesEnabled)
        } else {
            detailsV1(id)
        }
    }

    /**
     * This is a cold flow, so the config reads and the lookup run only when it is collected;
     * first() keeps only the repository's first emission, and the error slot here is always null.
     */
    private fun detailsV1(id: String) = flow {
        val searchProjection = searchProjection()
        val webExclusives = webExclusivesEnabled()
        val allProductsQuery = ItemsQuery(searchProjection = searchProjection, webExclusives = webExclusives)
        val item = repository.getItemByIdAsync(
            itemId = id,
            query = allProductsQuery
        ).first()
        emit(item to null)
    }

    private fun searchProjection(): String {
        return browseFirebaseRemoteConfigProvider.getConfigs().searchProjection
    }
    
    // Returns "false" when web exclusives are enabled remotely and the feature flag is on, otherwise null
    private suspend fun webExclusivesEnabled(): String? {
        // The returns inside let exit the whole function, and a missing webExclusives config also
        // yields null through the safe call.
        return browseFirebaseRemoteConfigProvider.getConfigs().webExclusives?.let { webExclusives ->
            if (webExclusives.enabled == true) {
                if (optimizelyFeatureFlag.isEnabled()) {
                    return "false"
                }
            }
            return null
        }
    }
}
