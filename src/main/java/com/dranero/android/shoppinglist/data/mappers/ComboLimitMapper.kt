/*
 * Copies a combo limit's maxQuantity into the domain model; a missing DTO gives null.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.ComboLimitDTO
import com.dranero.android.shoppinglist.data.models.product.ComboLimit

class ComboLimitMapper {
    fun toDomain(dto: ComboLimitDTO?): ComboLimit? = dto?.let { ComboLimit(it.maxQuantity) }
}
