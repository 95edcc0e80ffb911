/*
 * Koin definition that builds GetDropdownPropsUseCase from three dependencies resolved from the
 * scope by the constructor's parameter types; the parameters holder is unused.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.addquantity.GetDropdownPropsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDropdownPropsUseCaseDefinition : Function2<Scope, ParametersHolder, GetDropdownPropsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetDropdownPropsUseCase {
        // A missing registration for any of the three types makes this call throw when the use
        // case is first requested.
        return GetDropdownPropsUseCase(scope.get(), scope.get(), scope.get())
    }
}
