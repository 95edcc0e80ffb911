/*
 * Groups a dynamic filter view model and a filter view model for each of the three filter kinds
 * (combo, free good and discount), so they can be passed around as one value.
 */
package unnamed

import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

data class DynamicFilterViewModels(
    val comboDynamicFilterViewModel: DynamicFilterViewModel,
    val freeGoodDynamicFilterViewModel: DynamicFilterViewModel,
    val discountDynamicFilterViewModel: DynamicFilterViewModel,
    val comboFilterViewModel: FilterViewModel,
    val freeGoodFilterViewModel: FilterViewModel,
    val discountFilterViewModel: FilterViewModel,
)
