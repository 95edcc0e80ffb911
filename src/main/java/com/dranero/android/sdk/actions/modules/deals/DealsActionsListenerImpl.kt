/*
 * Provides top-deals UI for DealsActionsListener: a new fragment on each call, or a composable
 * component that is passed to a callback only when the recommender configuration disables featured
 * offers.
 */
package com.dranero.android.sdk.actions.modules.deals

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.deals.features.topdeals.compose.ui.TopDealsComponent
import com.dranero.android.deals.features.topdeals.compose.ui.TopDealsComponentViewModel
import com.dranero.android.deals.features.topdeals.ui.TopDealsFragment
import unnamed.DealsActions
import unnamed.DealsActionsListener

class DealsActionsListenerImpl(
    private val topDealsComponentViewModel: TopDealsComponentViewModel,
    private val dealsListener: DealsActions,
    private val recommenderRepository: RecommenderRepository,
) : DealsActionsListener {

    /**
     * Returns a new fragment on every call; nothing is cached.
     */
    override fun getTopDealsFragment(): Fragment {
        return TopDealsFragment()
    }

    override fun getTopDealsComponent(
        isSimpleLoading: Boolean,
        callback: (@Composable () -> Unit) -> Unit
    ) {
        // The component is only handed out when featured offers are explicitly disabled
        if (recommenderRepository.getConfigs().isFeaturedOffersEnabled == false) {
            // getDeals is called inside the composable lambda, so it runs whenever that lambda is
            // composed or recomposed, not when this method returns.
            callback {
                topDealsComponentViewModel.getDeals(isSimpleLoading)
                TopDealsComponent(
                    viewModel = topDealsComponentViewModel,
                    dealsListener = dealsListener,
                )
            }
        }
    }
}
