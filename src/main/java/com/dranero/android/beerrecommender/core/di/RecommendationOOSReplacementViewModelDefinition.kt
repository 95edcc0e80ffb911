/*
 * Wires a RecommendationOOSReplacementViewModel from Koin, pulling its repository, logger,
 * listeners and use cases out of the given scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RecommendationOOSReplacementViewModelDefinition :
    Function2<Scope, ParametersHolder, RecommendationOOSReplacementViewModel> {
    /**
     * The return type is inferred from the constructor call, so it stays in step with the
     * Function2 type argument above.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        RecommendationOOSReplacementViewModel(
            repositoryLayer = scope.get(),
            actionsRecommenderListener = scope.get(),
            analyticsHandler = scope.get(),
            cartAlgoSellingService = scope.get(),
            logger = scope.get(),
            productCellControlUseCase = scope.get(),
            getRecommenderCellPropsUseCase = scope.get()
        )
}
