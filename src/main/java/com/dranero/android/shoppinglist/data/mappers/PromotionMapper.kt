package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.PromotionDTO
import com.dranero.android.shoppinglist.data.models.product.Promotion

class PromotionMapper(private val promotionRangeMapper: PromotionRangeMapper) {
    /** The product's first promotion is the one shown; its ranges in ascending order. */
    fun toDomain(dtos: List<PromotionDTO>?): Promotion? = dtos?.firstOrNull()?.let { dto ->
        Promotion(
            title = dto.title,
            ranges = dto.ranges.orEmpty().map(promotionRangeMapper::toDomain).sortedBy { it.initialQuantity }
        )
    }
}
