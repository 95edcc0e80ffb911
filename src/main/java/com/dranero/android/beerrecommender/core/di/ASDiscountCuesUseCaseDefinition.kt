/*
 * Koin definition that ignores its scope and parameters and builds a new ASDiscountCuesUseCase
 * with no constructor arguments on each invocation.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.discountcues.ASDiscountCuesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ASDiscountCuesUseCaseDefinition : Function2<Scope, ParametersHolder, ASDiscountCuesUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ASDiscountCuesUseCase {
        return ASDiscountCuesUseCase()
    }
}
