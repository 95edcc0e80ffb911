/*
 * Copies price and originalPrice into the domain Price unchanged; a missing DTO gives null.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.PriceDTO
import com.dranero.android.shoppinglist.data.models.product.Price

class PriceMapper {
    fun toDomain(dto: PriceDTO?): Price? = dto?.let { Price(price = it.price, originalPrice = it.originalPrice) }
}
