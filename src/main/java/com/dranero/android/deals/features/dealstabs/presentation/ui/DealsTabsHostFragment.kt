package com.dranero.android.deals.features.dealstabs.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.ComboTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsTabsViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DiscountTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.TabsAction
import com.dranero.android.deals.features.list.ui.i_main.DealsArgs
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DealsActions
import unnamed.DynamicFilterViewModels
import unnamed.FreeGoodTabViewModelFactory
import unnamed.TabViewModels

/**
 * The deals hub (the main graph's `dealsComposeFragment`, which the base app actions and the DSM
 * bottom menu open with the Compose browse screens on): the deals tabs (combos, discounts, free
 * goods), opened at the tab its deep link names, each tab with its own filter and sort.
 */
class DealsTabsHostFragment : Fragment() {

    private val dealsTabsViewModel: DealsTabsViewModel by viewModel()
    private val combosViewModel: ComboTabViewModel by viewModel()
    private val discountsViewModel: DiscountTabViewModel by viewModel()
    private val freeGoodsViewModel: FreeGoodTabViewModelFactory by viewModel()
    private val filterSortViewModel: FilterViewModel by viewModel()
    private val dealsListener: DealsActions by inject()

    /** A view model of this screen kept under [key], so that each tab keeps its own filters. */
    private inline fun <reified T : ViewModel> keyed(key: String): T =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = getKoin().get<T>() as V
        })[key, T::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealsTabsViewModel.onEvent(TabsAction.LoadTabs(DealsArgs.fromBundle(arguments).deepLink.orEmpty()))
        // Each kind's first page (where its kind is on): the answers tell the tab bar which tabs have deals.
        listOf(combosViewModel, discountsViewModel, freeGoodsViewModel).forEach { it.handleEvent(DealsListEvent.OnRetry) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabViewModels = TabViewModels(combosViewModel, discountsViewModel, freeGoodsViewModel)
        val filters = DynamicFilterViewModels(
            comboDynamicFilterViewModel = keyed<DynamicFilterViewModel>("comboDynamicFilter"),
            freeGoodDynamicFilterViewModel = keyed<DynamicFilterViewModel>("freeGoodDynamicFilter"),
            discountDynamicFilterViewModel = keyed<DynamicFilterViewModel>("discountDynamicFilter"),
            comboFilterViewModel = keyed<FilterViewModel>("comboFilter"),
            freeGoodFilterViewModel = keyed<FilterViewModel>("freeGoodFilter"),
            discountFilterViewModel = keyed<FilterViewModel>("discountFilter"),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                DealsTabs(dealsTabsViewModel, tabViewModels, filterSortViewModel, filters, dealsListener::navigateUp)
            }
        }
    }
}
