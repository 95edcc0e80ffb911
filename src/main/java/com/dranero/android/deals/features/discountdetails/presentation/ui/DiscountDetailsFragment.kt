package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import unnamed.BrowseFlags
import com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import unnamed.DealsActions
import unnamed.DiscountDetailsArgs
import unnamed.ProductCellEvent

/**
 * The Compose discount details (the main graph's `discountDetailsComposeFragment`, which the base
 * app actions open with the Compose browse screens on): the discount its arguments name, with its
 * table, its back arrow through the deals' actions.
 */
class DiscountDetailsFragment : Fragment() {

    val viewModel: DiscountDetailsViewModel by lazy(
        DiscountDetailsViewModelProvider(this, null, null, DiscountDetailsStoreOwner(this), null)
    )

    val tableViewModel: DiscountTableComposeViewModel by lazy(
        DiscountTableViewModelProvider(this, null, null, DiscountTableStoreOwner(this), null)
    )

    val dealsListener: DealsActions by lazy(DealsActionsInjection(this, null, null))

    val browseFlags: BrowseFlags by lazy(BrowseFlagsInjection(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base app actions' route names the promotion, its item and the list position.
        val arguments = arguments ?: Bundle()
        viewModel.onEvent(
            ProductCellEvent.Preload(
                DiscountDetailsArgs(
                    promotionId = arguments.getString("promotionId").orEmpty(),
                    itemId = arguments.getString("itemId").orEmpty(),
                    position = arguments.getInt("inBrowse"),
                    referrerScreen = arguments.getString("referrerScreen").orEmpty(),
                    page = arguments.getInt("page"),
                    pageItemCount = arguments.getInt("pageItemCount"),
                )
            )
        )
        // ClearSelection is the view model's load: the deal, the quantity picked and the cart.
        viewModel.onEvent(ProductCellEvent.ClearSelection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = DiscountDetailsComposable(this@DiscountDetailsFragment)
            setContent { content() }
        }
}
