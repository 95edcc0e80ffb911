/*
 * Builds a SegmentedQuickOrderViewModel by resolving eleven dependencies from a Koin scope; it
 * takes the same set as the quick order definition except the product card use case.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SegmentedQuickOrderViewModelDefinition :
    Function2<Scope, ParametersHolder, SegmentedQuickOrderViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SegmentedQuickOrderViewModel {
        // A new view model is constructed on every invoke; whether its dependencies are shared
        // depends on how Koin registers each one.
        return SegmentedQuickOrderViewModel(
            analyticsHandler = scope.get(),
            actionsRecommenderListener = scope.get(),
            productCellControlUseCase = scope.get(),
            cartAlgoSellingService = scope.get(),
            clickAndOpenDetailsPageCardUseCase = scope.get(),
            fetchRecommendation = scope.get(),
            shouldShowLastCardUseCase = scope.get(),
            cardClickedPrefs = scope.get(),
            getRecommenderCellPropsUseCase = scope.get(),
            recommenderEvents = scope.get(),
            getCurrentAccountUseCase = scope.get()
        )
    }
}
