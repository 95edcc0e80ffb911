/*
 * Maps each search product in the paging data to a product cell and publishes the result to
 * pagingLiveData. Each cell gets its cart quantity, looked up by cart item id, and the pallet
 * flag.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.paging.PagingData
import androidx.paging.map
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import unnamed.ProductHeader

internal fun ItemsViewModel.publishPagingData(
    triple: Triple<PagingData<SearchProduct>, List<CartItem>, Boolean>
) {
    val (pagingData, list, pallet) = triple
    // Running position of each mapped product within this paging data
    var position = 0
    pagingLiveData.value = pagingData.map { searchProduct ->
        val product = searchProductMapper.map(searchProduct)

        if (product.agingGroup != "REGULAR") {
            recreating.value = true
        }

        navigationEvents.value = ProductHeader(
            imageUrl = searchPagingSource?.header ?: "",
            vatEnabled = productPager.configs.vatLabelEnabled,
            isPalletizationOn = productPager.configs.palletizationEnabled
        )

        // Quantities are keyed by cart item id, and when ids repeat, associateBy keeps the last
        // item's quantity.
        productCellMapper.getProductCellProps(
            position++,
            product,
            itemDiscountMapper,
            product.solutionType,
            list.associateBy({ cartItem -> cartItem.id }) { it.quantity }
        ).copy(
            palletizationOn = pallet
        )
    }
}
