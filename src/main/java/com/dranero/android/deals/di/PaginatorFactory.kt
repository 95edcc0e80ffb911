/*
 * Koin definition that constructs a new Paginator on each invoke, needing nothing from the scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.Paginator

internal object PaginatorFactory : (Scope, ParametersHolder) -> Paginator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Paginator {
        return Paginator()
    }
}
