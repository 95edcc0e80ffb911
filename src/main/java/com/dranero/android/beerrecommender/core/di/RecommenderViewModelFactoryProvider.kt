/*
 * Supplies Koin with a RecommenderViewModelFactory built from the RecommenderRepository and
 * CartAlgoSellingService resolved by type from the requesting scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature, so this object can be passed directly as the definition
 * when registering the view-model factory.
 */
internal object RecommenderViewModelFactoryProvider : Function2<Scope, ParametersHolder, RecommenderViewModelFactory> {
    override fun invoke(owner: Scope, parameters: ParametersHolder): RecommenderViewModelFactory {
        return RecommenderViewModelFactory(
            owner.get<RecommenderRepository>(RecommenderRepository::class, null, null),
            owner.get<CartAlgoSellingService>(CartAlgoSellingService::class, null, null)
        )
    }
}
