/*
 * Copies an enforcement's maxQuantity into the domain model; a missing DTO maps to null.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.EnforcementDTO
import com.dranero.android.shoppinglist.data.models.product.Enforcement

class EnforcementMapper {
    fun toDomain(dto: EnforcementDTO?): Enforcement? = dto?.let { Enforcement(it.maxQuantity) }
}
