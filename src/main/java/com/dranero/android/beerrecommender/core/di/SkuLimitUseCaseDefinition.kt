/*
 * Koin definition that builds a new SkuLimitUseCase with no constructor arguments on each
 * invocation, ignoring the scope and parameters.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.oos.SkuLimitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SkuLimitUseCaseDefinition : Function2<Scope, ParametersHolder, SkuLimitUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SkuLimitUseCase {
        return SkuLimitUseCase()
    }
}
