/*
 * Maps discounts from DTO to domain and hands each discount's price steps to
 * PromotionPricesMapper.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.DiscountsDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Discounts

class DiscountsMapper(private val promotionPricesMapper: PromotionPricesMapper) : DataRemoteMapper<DiscountsDTO, Discounts>() {

    /** A null list stays null, so "no discounts sent" and "none" are told apart. */
    fun toListDomain(discounts: List<DiscountsDTO>?): List<Discounts>? = discounts?.map { toDomain(it) }

    /**
     * Copies every field the DTO has. profitMargin is absent from the DTO, so it keeps its null
     * default, and Discounts.details reads back description.
     */
    override fun toDomain(data: DiscountsDTO): Discounts = data.run {
        Discounts(
            discountId = discountId,
            discountType = discountType,
            title = title,
            description = description,
            itemIds = itemIds,
            promotionPrices = promotionPricesMapper.toListDomain(promotionPrices),
            lowestDiscountPrice = lowestDiscountPrice,
            highestDiscountPrice = highestDiscountPrice,
            vendorPromotionId = vendorPromotionId,
            suggestedRetailPrice = suggestedRetailPrice
        )
    }
}
