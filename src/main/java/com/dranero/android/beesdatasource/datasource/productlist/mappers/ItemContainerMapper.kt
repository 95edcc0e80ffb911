/*
 * Copies a container's size, name, returnability, unit and description into ItemContainer.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemContainerDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemContainer

class ItemContainerMapper : DataRemoteMapper<ItemContainerDTO?, ItemContainer?>() {
    /**
     * A null input gives null. The arguments are positional, so they must follow ItemContainer's
     * constructor order.
     */
    override fun toDomain(data: ItemContainerDTO?): ItemContainer? = data?.run {
        ItemContainer(itemSize, name, returnable, unitOfMeasurement, fullContainerDescription)
    }
}
