/*
 * Koin definition that builds a DealsUseCaseFive from the BrowseFlags resolved by type in the
 * calling scope; resolution fails if BrowseFlags has no definition.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.BrowseFlags
import unnamed.DealsUseCaseFive

internal object DealsUseCaseFiveFactory : (
        Scope, ParametersHolder
) -> DealsUseCaseFive {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DealsUseCaseFive {
        return DealsUseCaseFive(
            scope.get<BrowseFlags>(),
        )
    }
}
