package com.dranero.android.cart.core.di

import com.dranero.android.cart.components.external.experiment.viewmodel.ForgottenItemsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AnalyticsLogger
import unnamed.ForgottenItemsRepository

/**
 * Parameters are unused. The repository and AnalyticsLogger are taken from the scope by type, with
 * no qualifier.
 */
object ForgottenItemsViewModelDefinition : kotlin.Function2<Scope, DefinitionParameters, ForgottenItemsViewModel> {
    override fun invoke(s: Scope, ins: DefinitionParameters): ForgottenItemsViewModel =
        ForgottenItemsViewModel(
            s.get<ForgottenItemsRepository>(),
            s.get<AnalyticsLogger>()
        )
}
