/*
 * Creates a QuickOrderViewModelV2 for Koin by resolving its twelve dependencies from the supplied
 * scope; the object matches Koin's Scope.(ParametersHolder) -> T definition shape, so it can be
 * handed directly to a view model definition.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.quickorder.QuickOrderViewModelV2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object QuickOrderViewModelV2Definition : Function2<Scope, ParametersHolder, QuickOrderViewModelV2> {
    override fun invoke(scope: Scope, holder: ParametersHolder): QuickOrderViewModelV2 {
        // Dependencies resolve left to right; the first one missing from the scope aborts
        // construction with a Koin exception.
        return QuickOrderViewModelV2(
            analyticsHandler = scope.get(),
            actionsRecommenderListener = scope.get(),
            productCellControlUseCase = scope.get(),
            cartAlgoSellingService = scope.get(),
            clickAndOpenDetailsPageCardUseCase = scope.get(),
            fetchRecommendation = scope.get(),
            shouldShowLastCardUseCase = scope.get(),
            cardClickedPrefs = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            getCurrentAccountUseCase = scope.get(),
            recommenderEvents = scope.get(),
            productCardUseCase = scope.get()
        )
    }
}
