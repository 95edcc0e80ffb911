package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BreadcrumbsUseCaseDefinition : Function2<Scope, ParametersHolder, BreadcrumbsUseCase> {
    /**
     * Each get() takes its type from the matching constructor parameter position.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BreadcrumbsUseCase = BreadcrumbsUseCase(p1.get(), p1.get(), p1.get(), p1.get())
}
