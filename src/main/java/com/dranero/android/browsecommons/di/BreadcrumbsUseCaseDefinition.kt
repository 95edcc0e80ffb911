/*
 * Koin definition that creates a BreadcrumbsUseCase, resolving its four constructor arguments from
 * the scope by their declared types and ignoring passed parameters.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BreadcrumbsUseCaseDefinition : Function2<Scope, ParametersHolder, BreadcrumbsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BreadcrumbsUseCase = BreadcrumbsUseCase(scope.get(), scope.get(), scope.get(), scope.get())
}
