/*
 * Builds a category's Items from a V1 answer by mapping each item with ItemMapper.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemsDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Items

/**
 * Maps a category's products (V1) with the stock control that applies to the account.
 */
class ItemByCategoryResponseMapper(private val itemMapper: ItemMapper) {
    /**
     * A null answer gives null, and a null item list becomes empty. Items without an id are
     * dropped, so three items with one lacking an id give two.
     */
    fun toDomain(data: ItemsDTO?, solutionType: StockControlType): Items? = data?.let {
        Items(
            categoryName = it.categoryName,
            items = it.items.orEmpty().mapNotNull { item -> itemMapper.toDomain(item, solutionType) },
            image = it.image
        )
    }
}
