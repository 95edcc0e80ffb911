/*
 * Koin definition creating a BrowseFeatureUseCase with one dependency pulled from the scope;
 * resolution fails if no matching binding is registered.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseFeatureUseCase
import org.koin.core.parameter.ParametersHolder

object BrowseFeatureUseCaseDefinition : Function2<Scope, ParametersHolder, BrowseFeatureUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrowseFeatureUseCase = BrowseFeatureUseCase(scope.get())
}
