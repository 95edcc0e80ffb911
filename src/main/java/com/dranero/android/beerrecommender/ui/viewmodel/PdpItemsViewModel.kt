/*
 * Configures the shared recommender view model for the also-purchased PDP use case, taking the PDP
 * parameter map from Configuration.instance each time it is read.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DispatcherProvider

internal class PdpItemsViewModel(
    repositoryLayer: RecommenderRepository,
    cartAlgoSellingService: CartAlgoSellingService,
    dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
) : RecommenderViewModel(repositoryLayer, cartAlgoSellingService, dispatcher) {
    override val recommendationType get() = ASUseCaseEnum.ALSO_PURCHASED_PDP

    override val params: Map<String, String>? get() =
            Configuration.instance.pdpParams

    /**
     * No vendor ids are passed for this use case, whatever Configuration holds; the factory also
     * sends every use case type it does not match explicitly to this class.
     */
    override val vendorIds: List<String>? get() = null

}
