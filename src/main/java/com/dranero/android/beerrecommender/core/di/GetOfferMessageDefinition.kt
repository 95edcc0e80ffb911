/*
 * Makes Koin produce a new GetOfferMessageUseCase on each call, since that constructor takes no
 * dependencies.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.GetOfferMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOfferMessageDefinition :
    Function2<Scope, ParametersHolder, GetOfferMessageUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetOfferMessageUseCase()
}
