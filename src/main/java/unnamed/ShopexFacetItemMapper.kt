/*
 * Converts facet items between the browse domain and data source models, copying options, option
 * and queryString unchanged in both directions.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem

fun com.dranero.android.browsedomain.shopex.ShopexFacetItem.toDataSourceFacetItems(): ShopexFacetItem =
    ShopexFacetItem(options, option, queryString)

fun ShopexFacetItem.toDomainFacetItems(): com.dranero.android.browsedomain.shopex.ShopexFacetItem =
    com.dranero.android.browsedomain.shopex.ShopexFacetItem(options, option, queryString)
