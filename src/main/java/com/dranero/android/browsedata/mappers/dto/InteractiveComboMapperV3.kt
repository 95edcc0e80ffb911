/*
 * Turns a version-3 combo DTO into a domain Deals carrying all combo items, a score and vendor
 * info. invoke hands the possibly null DTO to mapSafely. toDeal prices and maps the whole item
 * list as the V2 combo mapping does, treating a null item list as empty, and reads a maximum
 * quantity from the shared quantity rules.
 */
package com.dranero.android.browsedata.mappers.dto

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import unnamed.DealItemMapper
import unnamed.DealsComboV3DTO
import unnamed.DealsPriceMapper
import unnamed.SharedQuantity as SharedQuantity2
import unnamed.VendorInfo
import unnamed.mapSafely

class InteractiveComboMapperV3(
    private val itemMapper: DealItemMapper,
    private val priceMapper: DealsPriceMapper
) {

    operator fun invoke(promotions: DealsComboV3DTO?): Deals? {
        return promotions.mapSafely {
            toDeal(it)
        }
    }

    private fun toDeal(promotion: DealsComboV3DTO): Deals {
        val comboId = promotion.comboId!!
        // generalId prefers platformId and falls back to comboId, while the Deals platformId field
        // below receives comboId. For example, comboId "c1" with platformId "p9" gives generalId
        // "p9", and uniqueId and platformId "c1".
        val platformId = promotion.platformId ?: comboId
        return Deals(
            generalId = platformId,
            uniqueId = comboId,
            platformId = comboId,
            type = promotion.type!!,
            title = promotion.title ?: "",
            description = promotion.description ?: "",
            image = promotion.image ?: "",
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            limit = null,
            maximumQuantity = promotion.sharedQuantity?.firstOrNull()?.minimumQuantity,
            discountType = null,
            discountValue = null,
            prices = priceMapper.toItemPriceMap(promotion.items, replaceStepEnd = true),
            items = itemMapper.toDealItems(promotion.items ?: listOf(), StockControlType.NONE),
            conditions = null,
            outOfStock = promotion.outOfStock,
            sharedQuantity = promotion.sharedQuantity?.map {
                SharedQuantity2(
                    itemIds = it.itemIds ?: listOf(),
                    minimumQuantity = it.minimumQuantity ?: 0
                )
            },
            score = promotion.score,
            vendor = promotion.vendor?.let { mapVendor ->
                VendorInfo(mapVendor.vendorId ?: "", mapVendor.displayName ?: "", mapVendor.thumbnailUrl ?: "")
            }
        )
    }
}
