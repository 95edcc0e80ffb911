/*
 * Lets Koin build a MultipleDiscountsUseCase. Its constructor takes no arguments, so each call
 * simply returns a fresh instance.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultipleDiscountsDefinition :
    Function2<Scope, ParametersHolder, MultipleDiscountsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MultipleDiscountsUseCase()
}
