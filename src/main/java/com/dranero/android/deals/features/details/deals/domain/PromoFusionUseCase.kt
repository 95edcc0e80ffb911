/*
 * Resolves one deal as a Flow by picking a source in order. When both flags are on and the deal
 * has a platform id and its first promotion item has one too, the V3 repository is asked.
 * Otherwise, if a general id and a first item id exist, the other source is asked and its results
 * are mapped to datasource Deals. Failing both, the given deal is emitted, or an empty flow when
 * it is null.
 */
package com.dranero.android.deals.features.details.deals.domain

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.DealsSource
import unnamed.toDatasourceDeals

class PromoFusionUseCase(
    private val dealsPromotionsRepository: DealsSource,
    private val dealsPromotionsRepositoryV3: DealsPromotionsRepositoryV3,
    private val browseFlags: BrowseFlags
) {
    fun getPromotion(
        deal: Deals?,
        generalId: String?,
        dealType: DealType
    ): Flow<Deals> {
        val promotionId = deal?.platformId
        val promoItemId = deal?.firstPromotionItem?.platformId
        // An explicit generalId argument wins over the deal's own generalId.
        val generalPromoItemId = generalId ?: deal?.generalId
        val itemId = deal?.firstPromotionItem?.itemId
        // Needs a DealsType constant with the same name as dealType, since valueOf throws
        // otherwise; this runs on every call, even when the V3 branch is taken.
        val apiDealType = DealsType.valueOf(dealType.name)
        return if (isPromoFusionEnabled() && promotionId != null && promoItemId != null) {
            dealsPromotionsRepositoryV3.getItem(
                promotionId = promotionId, promoItemId = promoItemId, dealType = listOf(dealType)
            )
        } else if (generalPromoItemId != null && itemId != null) {
            dealsPromotionsRepository.getItem(
                promotionId = generalPromoItemId, itemId = itemId, type = apiDealType
            ).map { it.toDatasourceDeals() }
        } else {
            // Falls back to the given deal, or to a flow that emits nothing
            deal?.let { flowOf(it) } ?: flow<Deals> { }
        }
    }

    /**
     * Both flags must be true for the V3 path.
     */
    fun isPromoFusionEnabled() = browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled
}
