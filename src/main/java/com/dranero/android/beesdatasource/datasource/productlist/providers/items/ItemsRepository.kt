package com.dranero.android.beesdatasource.datasource.productlist.providers.items

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.Flow

interface ItemsRepository {
    /**
     * The catalogue item of [itemId] for the current account, or null when the catalogue has none.
     * [isRegular] false asks for the item's first lot outside the regular aging group (FIFO).
     */
    fun getItemByIdAsync(itemId: String, query: ItemsQuery, isRegular: Boolean = true): Flow<Item?>
}
