/*
 * Koin definition that builds SoldByUseCase from one dependency, which the scope resolves by the
 * constructor parameter's type.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SoldByUseCaseDefinition : Function2<Scope, ParametersHolder, SoldByUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SoldByUseCase {
        return SoldByUseCase(scope.get())
    }
}
