/*
 * Koin definition that builds a new VerifyBeforeTodayUseCase with no constructor arguments on
 * every invocation, ignoring the scope and the parameters.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyBeforeTodayUseCaseDefinition : Function2<Scope, ParametersHolder, VerifyBeforeTodayUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VerifyBeforeTodayUseCase {
        return VerifyBeforeTodayUseCase()
    }
}
