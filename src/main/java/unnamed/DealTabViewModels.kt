package unnamed

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsTabsViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel

/**
 * What one deals tab works with: the tab bar's view model (shared by the tabs), the tab's own view
 * model, the filter and sort sheet's view model (shared) and the tab's static and dynamic filters.
 */
data class DealTabViewModels(
    val sharedViewModel: DealsTabsViewModel,
    val tabViewModel: TabViewModel,
    val filterSortViewModel: FilterViewModel,
    val filterViewModel: FilterViewModel,
    val dynamicFilterViewModel: DynamicFilterViewModel
)
