package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.PromotionRangeDTO
import com.dranero.android.shoppinglist.data.models.product.PromotionRange

class PromotionRangeMapper {
    /** A range without its lower bound starts at one unit. */
    fun toDomain(dto: PromotionRangeDTO): PromotionRange =
        PromotionRange(initialQuantity = dto.from ?: 1, finalQuantity = dto.to, price = dto.price)
}
