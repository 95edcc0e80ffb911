package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SearchProductMapper

object SearchProductMapper2Definition : Function2<Scope, ParametersHolder, SearchProductMapper> {
    /**
     * Built with no arguments, so scope and parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchProductMapper = SearchProductMapper()
}
