package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import org.koin.core.scope.Scope
import unnamed.nz2

/**
 * Named arguments tie each lookup to its parameter, so reordering the constructor does not change
 * which type scope.get() resolves.
 */
internal object ForgottenItemsViewModelDefinition : Function2<Scope, nz2, ForgottenItemsViewModel> {
    override fun invoke(scope: Scope, holder: nz2): ForgottenItemsViewModel =
        ForgottenItemsViewModel(
            fetchRecommendationUseCase = scope.get(),
            productCellControlUseCase = scope.get(),
            removeAddedToCartUseCase = scope.get(),
            clickAndOpenDetailsPageCardUseCase = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            analyticsHandler = scope.get(),
            prefs = scope.get()
        )
}
