/*
 * Builds a ForgottenItemsViewModel from a Koin scope, looking up all seven constructor
 * dependencies there on each invoke.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ForgottenItemsViewModelDefinition : Function2<Scope, ParametersHolder, ForgottenItemsViewModel> {
    /**
     * Arguments are named, so their order here is free; changing a parameter's type means the
     * scope must bind that new type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ForgottenItemsViewModel =
        ForgottenItemsViewModel(
            fetchRecommendationUseCase = scope.get(),
            productCellControlUseCase = scope.get(),
            removeAddedToCartUseCase = scope.get(),
            clickAndOpenDetailsPageCardUseCase = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            analyticsHandler = scope.get(),
            cardClickedPrefs = scope.get()
        )
}
