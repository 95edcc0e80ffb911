/*
 * Assembles a SortAndFilterRecommendationViewModel from a Koin scope, resolving its repositories,
 * managers, analytics and use cases each time it is invoked.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SortAndFilterRecommendationViewModelDefinition :
    Function2<Scope, ParametersHolder, SortAndFilterRecommendationViewModel> {
    /**
     * Each scope.get() is typed by its constructor parameter, so all ten lookups need a binding
     * reachable from this scope or creation fails.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        SortAndFilterRecommendationViewModel(
            repository = scope.get(),
            sortFilterRepository = scope.get(),
            storeRepository = scope.get(),
            recommenderManager = scope.get(),
            trackingManager = scope.get(),
            actionsRecommenderListener = scope.get(),
            sdkAnalyticsDI = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            getCurrentAccountUseCase = scope.get(),
            recommenderEvents = scope.get()
        )
}
