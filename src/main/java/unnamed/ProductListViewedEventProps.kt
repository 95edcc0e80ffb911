package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.Pagination
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * A page of a product list seen: the search page it came from and its products.
 */
data class ProductListViewedEventProps(
    val searchPage: SearchProductsPage?,
    val trackingInfo: TrackingInfo?,
    val categoryName: String?,
    val products: List<Item>?,
    val paginationInfo: Pagination?,
    val pageNumber: Int?
)
