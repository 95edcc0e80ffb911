/*
 * Pairs paging data with the current cart items, leaving both unchanged, so combineToTriple can
 * add the pallet flag.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.paging.PagingData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

internal fun combineToPair(
    pagingData: PagingData<SearchProduct>,
    list: List<CartItem>
): Pair<PagingData<SearchProduct>, List<CartItem>> {
    return pagingData to list
}
