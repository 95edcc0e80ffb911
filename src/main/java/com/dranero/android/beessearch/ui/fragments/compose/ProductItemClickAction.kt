/*
 * Handles a tap on a product cell by recording its index in the view model and then asking the
 * search actions to open the product. The tracking data is read from the view model at click time.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlin.jvm.internal.Lambda
import unnamed.SearchActions

internal class ProductItemClickAction(
    private val viewModel: SearchComposeViewModel,
    private val index: Int,
    private val searchActions: SearchActions,
    private val product: ProductCellProps<Item>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Set before navigation, so the view model already holds the last opened index when
        // onProductClicked runs.
        viewModel.setLastOpenedIndex(index)
        searchActions.onProductClicked(
            product = product.id,
            trackingInfo = TrackingInfo(
                screenName = "Search",
                position = index,
                algoliaMetadata = viewModel.getAlgoliaMetadata(),
                pageSize = viewModel.getPaginationSize(),
                selectedFilters = viewModel.getFilters()
            )
        )
    }
}
