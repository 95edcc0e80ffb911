/*
 * Maps the availability DTO to the domain model: a missing DTO gives null, and an unset
 * inventoryTracked becomes false.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.AvailabilityDTO
import com.dranero.android.shoppinglist.data.models.product.Availability

class AvailabilityMapper {
    fun toDomain(dto: AvailabilityDTO?): Availability? =
        dto?.let { Availability(count = it.count, inventoryTracked = it.inventoryTracked == true) }
}
