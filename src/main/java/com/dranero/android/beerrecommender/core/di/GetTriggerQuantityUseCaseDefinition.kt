/*
 * Koin definition that builds a new GetTriggerQuantityUseCase with no dependencies on every
 * invocation, ignoring both the scope and the parameters.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTriggerQuantityUseCaseDefinition : Function2<Scope, ParametersHolder, GetTriggerQuantityUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetTriggerQuantityUseCase {
        return GetTriggerQuantityUseCase()
    }
}
