/*
 * Configures the shared recommender view model for the forgotten-items use case. Its overrides are
 * custom getters, so Configuration.instance is read afresh on each access rather than captured at
 * construction.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DispatcherProvider

internal class InCartViewModel(
    repositoryLayer: RecommenderRepository,
    cartAlgoSellingService: CartAlgoSellingService,
    dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : RecommenderViewModel(repositoryLayer, cartAlgoSellingService, dispatcher) {
    override val recommendationType get() = ASUseCaseEnum.FORGOTTEN_ITEMS

    override val params: Map<String, String>? get() =
        Configuration.instance.inCartParams

    /**
     * Of the four use-case view models, this is the only one that passes the configured vendor
     * ids; the other three return null.
     */
    override val vendorIds: List<String>? get() =
        Configuration.instance.vendorIds
}
