/*
 * Maps a container DTO to the domain model and builds its display description; a missing DTO gives
 * null.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.ContainerDTO
import com.dranero.android.shoppinglist.data.models.product.Container
import java.math.BigDecimal

class ContainerMapper {
    /** The description reads as "bottle 330 ml": the container's name, then its size and unit. */
    fun toDomain(dto: ContainerDTO?): Container? = dto?.let {
        // Going through BigDecimal prints 330.0 as "330" and 1000.0 as "1000" rather than "1E+3"
        // or "330.0".
        val size = it.size?.let { size -> BigDecimal.valueOf(size).stripTrailingZeros().toPlainString() }
        // Empty when both size and unit are missing; ifEmpty turns that into null, so
        // listOfNotNull leaves it out of the description.
        val measure = listOfNotNull(size, it.unitOfMeasurement).joinToString(" ").ifEmpty { null }
        Container(
            name = it.name,
            size = it.size,
            unitOfMeasurement = it.unitOfMeasurement,
            returnable = it.returnable == true,
            fullContainerDescription = listOfNotNull(it.name, measure).joinToString(" ").ifEmpty { null }
        )
    }
}
