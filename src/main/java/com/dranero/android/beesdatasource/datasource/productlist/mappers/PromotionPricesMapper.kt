/*
 * Copies promotion price DTOs field by field into domain PromotionPrices, either one at a time or
 * as a list.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.PromotionPricesDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.PromotionPrices

class PromotionPricesMapper : DataRemoteMapper<PromotionPricesDTO?, PromotionPrices?>() {

    fun toListDomain(promotionPrices: List<PromotionPricesDTO>?): List<PromotionPrices> =
        promotionPrices?.mapNotNull {
            toDomain(it)
        } ?: emptyList()

    /**
     * The DTO's discountAmount is stored under the domain name discountedAmount, and every other
     * field keeps its name.
     */
    override fun toDomain(data: PromotionPricesDTO?): PromotionPrices? = data?.run {
        PromotionPrices(
            stepStart = stepStart,
            stepEnd = stepEnd,
            discountPrice = discountPrice,
            discountedRate = discountedRate,
            maxQuantity = maxQuantity,
            discountedAmount = discountAmount
        )
    }
}
