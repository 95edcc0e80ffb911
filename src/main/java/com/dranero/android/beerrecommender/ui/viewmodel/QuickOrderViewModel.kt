/*
 * Configures the shared recommender view model for the quick-order use case, using the general
 * parameter map from Configuration rather than a use-case-specific one.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DispatcherProvider

internal class QuickOrderViewModel(
    repositoryLayer: RecommenderRepository,
    cartAlgoSellingService: CartAlgoSellingService,
    dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : RecommenderViewModel(repositoryLayer, cartAlgoSellingService, dispatcher) {
    /**
     * Stays QUICK_ORDER even when the factory hands this view model out for a REGULARS request,
     * since both share this class.
     */
    override val recommendationType get() = ASUseCaseEnum.QUICK_ORDER

    override val params: Map<String, String>? get() =
        Configuration.instance.params

    override val vendorIds: List<String>? get() = null
}
