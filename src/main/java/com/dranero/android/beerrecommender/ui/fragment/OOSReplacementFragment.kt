/*
 * Shows one item's out-of-stock replacements in a Compose bottom sheet. The item id is read back
 * from the arguments and handed, with the localized cell texts, to the Koin view model. A
 * cell-actions mapper is built from that view model's product-cell use case and drives the add and
 * update buttons inside OOSReplacementScreen. The screen's close callback dismisses the whole
 * sheet. Create instances through newInstance so the id argument is present.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.components.compose.oosreplacement.OOSReplacementScreen
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The out-of-stock replacements of one product as a bottom sheet (the Compose carousels' "show
 * similar"): the product on top, its replacements below, each addable to the cart.
 */
class OOSReplacementFragment : BottomSheetDialogFragment() {

    /**
     * Koin view model tied to this fragment's ViewModelStore, so it outlives a configuration
     * change but not the sheet.
     */
    private val viewModel: RecommendationOOSReplacementViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val cellStrings = context.getRecommenderCellStrings()
        // requireArguments throws if the fragment has no arguments bundle; a bundle without the id
        // only skips setupBundleData.
        requireArguments().getString(ITEM_ID)?.let { viewModel.setupBundleData(it, cellStrings) }
        // onItemUpdated reuses the same cellStrings that setupBundleData received, so rebuilt
        // cells get the texts the first ones had.
        val actions = HEXARecommenderActionsMapper().setup(
            buttonTextAdd = context.getString(R.string.beer_recommender_add),
            buttonTextUpdate = context.getString(R.string.beer_recommender_update),
            useCase = viewModel.productCellControlUseCase,
            cardLocation = CardLocation.LIST,
            comboProps = ComboProps(
                context.getString(R.string.beer_recommender_combo_daily_limit),
                context.getString(R.string.beer_recommender_combo_monthly_limit)
            ),
            buttonId = R.id.hexa_algo_add_button_oos_replacement,
            onItemUpdated = { viewModel.onItemUpdated(it, cellStrings) }
        )
        return ComposeView(context).apply {
            setContent {
                OOSReplacementScreen(viewModel = viewModel, actions = actions, onClose = { dismiss() })
            }
        }
    }

    companion object {
        private const val ITEM_ID = "itemId"

        /**
         * Stores itemId under ITEM_ID in the arguments bundle, which survives fragment recreation
         * and is read back in onCreateView.
         */
        fun newInstance(itemId: String): OOSReplacementFragment =
            OOSReplacementFragment().apply { arguments = bundleOf(ITEM_ID to itemId) }
    }
}
