/*
 * Pairs a ShopexSortBy selection with a screen name.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

data class ListSortedEventProps(val sortSelect: ShopexSortBy, val screenName: String)
