/*
 * Koin definition building PriceUseCase from eleven scope lookups, each typed by the constructor
 * parameter in its position; the parameters holder is unused.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.PriceUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PriceUseCaseDefinition : Function2<Scope, ParametersHolder, PriceUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PriceUseCase = PriceUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
