/*
 * Fetches one page of category configuration for a category id and reduces it to a triple:
 * category, has-more flag and error. An experiment category skips the repository. Otherwise the
 * repository query is built from the store, the page and two strings derived from flags, and its
 * first emission is taken. Failures and empty category lists both become a null category with no
 * more pages. The two cases differ only in whether the error slot is filled.
 */
package com.dranero.android.beesproductspage.usecases.category

import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsedomain.categories.CategoryQuery
import com.dranero.android.browsedomain.categories.models.Category
import kotlinx.coroutines.flow.first
import unnamed.BrowseFlags
import unnamed.CategoriesRepository
import unnamed.OptimizelyFeatureFlag

class GetCategoriesUseCase(
    private val categoriesRepository: CategoriesRepository,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag,
    private val zeDeliveryExperimentUseCase: ZeDeliveryExperimentUseCase
) {

    suspend fun getCategories(
        categoryId: String?,
        storeId: String?,
        page: Int
    ): Triple<Category?, Boolean, Throwable?> {
        return try {
            val isZEDeliveryExperimentEnabled = zeDeliveryExperimentUseCase.isExperimentCategory(categoryId)
            if (isZEDeliveryExperimentEnabled) {
                // No pagination is known for the experiment category, so the second slot is null,
                // which maps to has-more false below.
                Pair(zeDeliveryExperimentUseCase.getExperimentCategory(), null)
            } else {
                categoriesRepository.getCategories(
                    categoryId.orEmpty(),
                    CategoryQuery(
                        storeId = storeId,
                        limit = "50",
                        page = page.toString(),
                        loyaltyProgramToggle = webExclusivesEnabled(),
                        pricelessItems = showPricelessItems()
                    )
                ).first()
            }
        } catch (e: Throwable) {
            // A throwable from either branch returns here at once, skipping the mapping below.
            return Triple(null, false, e)
        }.let { (categoryConfig, hasNext) ->
            categoryConfig?.let { config ->
                if (config.categories.isNullOrEmpty()) {
                    Triple(null, false, null)
                } else {
                    // Only an explicit true hasNext reports more pages; a null pagination counts
                    // as none.
                    Triple(config, hasNext?.hasNext == true, null)
                }
            } ?: Triple(null, false, null)
        }
    }

    private fun showPricelessItems(): String {
        return if (browseFlags.showPricelessItems) "true" else "false"
    }

    private suspend fun webExclusivesEnabled(): String? {
        val enabled = browseFlags.vendorListOrRegisterToBuy?.isEnabled() ?: false
        // Yields "true" only when both the flag and the Optimizely flag are on; otherwise null
        // rather than "false".
        return if (enabled) optimizelyFeatureFlag.isEnabled().takeIf { it }?.let { "true" } else null
    }
}
