/*
 * Builds a FeaturedOffersViewModel whenever Koin invokes this object with a scope, resolving each
 * of its nine dependencies from that scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object FeaturedOffersViewModelDefinition : Function2<Scope, ParametersHolder, FeaturedOffersViewModel> {
    /**
     * Each scope.get() infers its type from the constructor parameter; a type with no Koin binding
     * makes this call throw when the view model is created.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        FeaturedOffersViewModel(
            fetchRecommendationUseCase = scope.get(),
            productCellControlUseCase = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            analyticsHandler = scope.get(),
            clickAndOpenDetailsPageCardUseCase = scope.get(),
            actionsRecommenderListener = scope.get(),
            getCurrentAccountUseCase = scope.get(),
            recommenderEvents = scope.get(),
            productCardUseCase = scope.get()
        )
}
