/*
 * Gives Koin a definition that returns a new AdvancedDatesUseCase on every call; it needs nothing
 * from the scope or the parameters.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdvancedDatesDefinition :
    Function2<Scope, ParametersHolder, AdvancedDatesUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AdvancedDatesUseCase()
}
