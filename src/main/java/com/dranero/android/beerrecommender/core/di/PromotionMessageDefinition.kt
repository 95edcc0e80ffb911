/*
 * Koin definition producing a new PromotionMessageUseCase on each call; the use case has no
 * constructor dependencies to resolve.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionMessageDefinition :
    Function2<Scope, ParametersHolder, PromotionMessageUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PromotionMessageUseCase()
}
