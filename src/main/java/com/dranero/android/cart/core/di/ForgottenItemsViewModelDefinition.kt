/*
 * Koin definition that builds a ForgottenItemsViewModel from a ForgottenItemsRepository and an
 * AnalyticsLogger resolved by type from the given scope.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AnalyticsLogger
import unnamed.ForgottenItemsRepository

object ForgottenItemsViewModelDefinition : kotlin.Function2<Scope, ParametersHolder, ForgottenItemsViewModel> {
    /**
     * Any definition parameters passed in are ignored.
     */
    override fun invoke(s: Scope, ins: ParametersHolder): ForgottenItemsViewModel =
        ForgottenItemsViewModel(
            s.get<ForgottenItemsRepository>(),
            s.get<AnalyticsLogger>()
        )
}
