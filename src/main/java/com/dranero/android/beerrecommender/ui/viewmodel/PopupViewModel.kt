/*
 * Configures the shared recommender view model for the cross-sell and up-sell use case, reading
 * the popup parameter map from Configuration.instance on every access.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DispatcherProvider

internal class PopupViewModel(
    repositoryLayer: RecommenderRepository,
    cartAlgoSellingService: CartAlgoSellingService,
    dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : RecommenderViewModel(repositoryLayer, cartAlgoSellingService, dispatcher) {
    override val recommendationType get() = ASUseCaseEnum.CROSS_SELL_UP_SELL

    override val params: Map<String, String>? get() =
            Configuration.instance.popupParams

    /**
     * Returns null whatever vendor ids are configured, so none are passed for the popup use case,
     * unlike the in-cart view model.
     */
    override val vendorIds: List<String>? get() = null

}
