/*
 * Koin definition that builds a DealsUseCaseOne from a DealsActions and a DealsUseCaseFive, both
 * resolved by type from the calling scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.DealsActions
import unnamed.DealsUseCaseFive
import unnamed.DealsUseCaseOne

internal object DealsUseCaseOneFactory : (
        Scope, ParametersHolder
) -> DealsUseCaseOne {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealsUseCaseOne {
        // Resolving DealsUseCaseFive in turn resolves whatever its own definition needs.
        return DealsUseCaseOne(
            scope.get<DealsActions>(),
            scope.get<DealsUseCaseFive>(),
        )
    }
}
