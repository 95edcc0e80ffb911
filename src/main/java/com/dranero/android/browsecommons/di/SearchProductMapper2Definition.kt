package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SearchProductMapper

object SearchProductMapper2Definition : Function2<Scope, ParametersHolder, SearchProductMapper> {
    /**
     * Built with no arguments, so p1 and p2 go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchProductMapper = SearchProductMapper()
}
