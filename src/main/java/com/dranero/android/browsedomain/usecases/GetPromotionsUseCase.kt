/*
 * Fetches a single deal for a promotion id and an optional item id as a Flow. It returns an empty
 * flow when there is no promotion id. Otherwise it uses the same two flags as GetDealsUseCase to
 * choose between the V3 API, which also takes cross-discount and grouped-free-goods arguments, and
 * the V2 source.
 */
package com.dranero.android.browsedomain.usecases

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.CrossDiscountReturnTypeResolver
import unnamed.DealsApi
import unnamed.DealsSource

class GetPromotionsUseCase(
    private val browseFlags: BrowseFlags,
    private val dealsPromotionsRepository: DealsSource,
    private val dealsPromotionsRepositoryV3: DealsApi
) {

    /**
     * A null or empty promotionPlatformId gives a flow that completes without emitting, so
     * collectors receive nothing rather than a null Deals.
     */
    operator fun invoke(
        promotionPlatformId: String?,
        itemPlatformId: String?,
        dealType: DealsType
    ): Flow<Deals?> = if (promotionPlatformId.isNullOrEmpty()) flow { } else {
        // The repository is chosen when invoke runs, not when the flow is collected.
        if (shouldUseV3Repository()) {

            val returnType =
                CrossDiscountReturnTypeResolver.resolve(browseFlags.crossDiscountPromotionsEnabled, dealType)

            dealsPromotionsRepositoryV3.getItem(
                promotionPlatformId = promotionPlatformId,
                itemPlatformId = itemPlatformId ?: "",
                type = dealType,
                crossDiscount = returnType,
                isGroupedFreeGoods = isFreeGoodEnabled(dealType)
            )
        } else {
            dealsPromotionsRepository.getItem(
                promotionId = promotionPlatformId,
                itemId = itemPlatformId ?: "",
                type = dealType
            )
        }
    }

    /**
     * This is the same rule as in GetDealsUseCase: it is true only for FREE_GOOD with
     * groupedFreeGoodsEnabled.
     */
    fun isFreeGoodEnabled(dealType: DealsType): Boolean {
        return dealType == DealsType.FREE_GOOD && browseFlags.groupedFreeGoodsEnabled
    }

    fun shouldUseV3Repository() = browseFlags.run {
        promoFusionV3Enabled && multiContractEnabled
    }
}
