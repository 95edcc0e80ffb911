/*
 * Maps a category payload and its item list into the domain Items, handing each entry to
 * ItemMapper.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemsDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.Items

class ItemsMapper(private val itemMapper: ItemMapper) : DataRemoteMapper<ItemsDTO?, Items?>() {
    /**
     * A null list gives an empty list, and any item for which ItemMapper returns null is dropped.
     * Every item is mapped with StockControlType.NONE, whatever the DTO holds.
     */
    fun toListDomain(items: List<ItemDTO>?): List<Item> = items?.mapNotNull {
        itemMapper.toDomain(it, StockControlType.NONE)
    } ?: emptyList()

    /**
     * A null payload maps to null rather than to an empty Items.
     */
    override fun toDomain(data: ItemsDTO?): Items? = data?.let {
        Items(
            categoryName = data.categoryName,
            items = toListDomain(it.items),
            image = it.image
        )
    }
}
