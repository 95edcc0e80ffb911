package unnamed

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabViewModel

/** The view models of the deals screen's three tabs. */
data class TabViewModels(
    val combosViewModel: TabViewModel,
    val discountsViewModel: TabViewModel,
    val freeGoodsViewModel: TabViewModel
)
