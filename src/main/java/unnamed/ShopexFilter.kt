package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum

/**
 * One filter offered on a product list: its facet, its name in the user's language and which
 * filter (a list of values) or switch it is.
 */
data class ShopexFilter(
    val facetItem: ShopexFacetItem,
    val translatedName: String,
    val filterEnum: OneOf<FilterEnum, SwitchEnum>
) {
    fun filterType(): OneOf<FilterEnum, SwitchEnum> = filterEnum
}
