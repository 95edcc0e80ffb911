/*
 * Koin definition creating a DealsMessageUseCase from one dependency resolved by type from the
 * scope; parameters are ignored.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DealsMessageUseCase
import org.koin.core.parameter.ParametersHolder

object DealsMessageUseCaseDefinition : Function2<Scope, ParametersHolder, DealsMessageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealsMessageUseCase = DealsMessageUseCase(scope.get())
}
