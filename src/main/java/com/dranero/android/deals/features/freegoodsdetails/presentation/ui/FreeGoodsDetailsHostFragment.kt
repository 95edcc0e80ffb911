/*
 * Hosts the Compose free goods details in a ComposeView whose content receives the fragment
 * itself, so it can read the view model, the deals actions and the arguments from it. All three
 * are lazy, so each is created only on its first read.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsArgs
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsComposeViewModel
import unnamed.DealsActions

/**
 * The Compose free goods details (the main graph's `freeGoodsDetailsCompose`, which the base app
 * actions open with the Compose browse screens on): the promotion its arguments name, its back
 * arrow through the deals' actions.
 */
class FreeGoodsDetailsHostFragment : Fragment() {

    val viewModel: FreeGoodsDetailsComposeViewModel by lazy(
        FreeGoodsDetailsViewModelProvider(this, null, null, ViewModelStoreHolderProvider(this), null)
    )

    val dealsListener: DealsActions by lazy(DealsActionsProvider(this, null, null))

    /**
     * Rebuilt from the route's keys rather than generated args. freeGood is always null, so the
     * promotion is identified only by generalId, taken from the promotionId key. A missing bundle
     * or key falls back to 0 or an empty string.
     */
    val freeGoodsDetailsArgs: FreeGoodsDetailsArgs by lazy {
        val arguments = arguments ?: Bundle()
        FreeGoodsDetailsArgs(
            freeGoodPosition = arguments.getInt("position"),
            referrerScreen = arguments.getString("referrerScreen").orEmpty(),
            freeGood = null,
            generalId = arguments.getString("promotionId").orEmpty(),
            page = arguments.getInt("page"),
            pageItemCount = arguments.getInt("pageItemCount"),
            screenName = "Free Goods Details"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composable gets the fragment rather than separate values, so it decides which
            // lazy members it reads.
            setContent { FreeGoodsDetailsHostContent(this@FreeGoodsDetailsHostFragment) }
        }
}
