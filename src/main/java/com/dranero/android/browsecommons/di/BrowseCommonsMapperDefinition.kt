/*
 * Koin definition returning a new BrowseCommonsMapper on each invoke; it needs nothing from the
 * scope or parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseCommonsMapper
import org.koin.core.parameter.ParametersHolder

object BrowseCommonsMapperDefinition : Function2<Scope, ParametersHolder, BrowseCommonsMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrowseCommonsMapper = BrowseCommonsMapper()
}
