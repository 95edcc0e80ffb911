/*
 * Renders the list footer by passing the count of loaded products, the view model's total results
 * and loading-more flag, and a load-more action bound to the same view model to
 * SearchMoreProducts.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.beessearch.R

// Footer item of the product list: a column holding the "more products" block.
internal class ProductListFooter(
    private val products: List<ProductCellProps<Item>>,
    private val viewModel: SearchComposeViewModel
) {
    @Composable
    operator fun invoke(`$this$item`: LazyItemScope) {
        // The column spans the full width, is padded by the footerPadding dimension, and centers
        // its content both vertically and horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.footerPadding)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first value is the number of products already in the list and the second is the
            // total the view model reports, both read when this footer is composed.
            SearchMoreProducts(
                products.size,
                viewModel.getTotalResults().value,
                viewModel.getIsLoadingMore().value,
                LoadMoreProductsClick(viewModel)
            )
        }
    }
}
