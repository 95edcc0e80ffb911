package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.provider.toParams
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy as DataShopexSortBy

/**
 * The query of a paged, sorted and filtered item list (the mix & match items): the page as
 * "from", its size as "size", the sort and the chosen filters as the service names them; values
 * not set are left out.
 */
data class ShopexQueryParams(
    val sortBy: ShopexSortBy? = null,
    val from: Int? = null,
    val size: Int? = null,
    val filters: ShopexFilters? = null
) {
    fun toMap(): Map<String, String> =
        listOfNotNull(from?.let { "from" to it.toString() }, size?.let { "size" to it.toString() }).toMap() +
            (sortBy?.let { DataShopexSortBy.valueOf(it.name).toParams() } ?: emptyMap()) +
            filters?.toDataShopexFilters().toParams()
}
