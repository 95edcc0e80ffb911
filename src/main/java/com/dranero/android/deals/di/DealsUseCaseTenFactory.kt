/*
 * Koin definition that constructs a new DealsUseCaseTen on each invoke, drawing nothing from the
 * scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.DealsUseCaseTen

internal object DealsUseCaseTenFactory : (
        Scope, ParametersHolder
) -> DealsUseCaseTen {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealsUseCaseTen {
        return DealsUseCaseTen()
    }
}
