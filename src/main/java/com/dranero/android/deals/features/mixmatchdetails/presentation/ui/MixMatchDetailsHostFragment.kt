package com.dranero.android.deals.features.mixmatchdetails.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsAction
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsComposeViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DealsActions

/**
 * The Compose mix & match details (the main graph's `mixMatchDetailsCompose`, which the base app
 * actions' openDeepLink opens with the Compose browse screens on): the promotion its arguments
 * name (`id`), its items a page at a time with their filter and sort, its back arrow through the
 * deals' actions.
 */
class MixMatchDetailsHostFragment : Fragment() {

    private val viewModel: MixMatchDetailsComposeViewModel by viewModel()
    private val sortFilterViewModel: FilterViewModel by viewModel()
    private val dynamicSortFilterViewModel: DynamicFilterViewModel by viewModel()
    private val dealsListener: DealsActions by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: Bundle()
        viewModel.handleEvent(
            MixMatchDetailsAction.OnPreload(
                MixMatchDetailsArgs(
                    promotionId = arguments.getString("id").orEmpty(),
                    promotionName = null,
                    referrer = arguments.getString("referrerScreen").orEmpty(),
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The first page of the promotion's items (the view model's retry); the screen starts on its error state until it comes.
        viewModel.handleEvent(MixMatchDetailsAction.OnRetryClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MixMatchDetailsScreen(viewModel, sortFilterViewModel, dynamicSortFilterViewModel, dealsListener::navigateUp)
            }
        }
}
