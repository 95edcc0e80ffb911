/*
 * Koin definition that builds a new RemoveAddedToCartUseCase with no constructor arguments,
 * ignoring the scope and the parameters it receives.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.forgottenitems.RemoveAddedToCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveAddedToCartUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveAddedToCartUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoveAddedToCartUseCase {
        return RemoveAddedToCartUseCase()
    }
}
