/*
 * Adds the pallet flag to the paging-data and cart-items pair, giving the triple that
 * publishPagingData destructures into data, cart list and flag.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.paging.PagingData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

internal fun combineToTriple(
    pair: Pair<PagingData<SearchProduct>, List<CartItem>>,
    pallet: Boolean
): Triple<PagingData<SearchProduct>, List<CartItem>, Boolean> {
    return Triple(pair.first, pair.second, pallet)
}
