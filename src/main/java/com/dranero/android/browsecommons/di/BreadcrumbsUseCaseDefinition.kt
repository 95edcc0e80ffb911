package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import org.koin.core.scope.Scope
import unnamed.InstanceContext

object BreadcrumbsUseCaseDefinition : Function2<Scope, InstanceContext, BreadcrumbsUseCase> {
    /**
     * Each get() takes its type from the matching constructor parameter position.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): BreadcrumbsUseCase = BreadcrumbsUseCase(p1.get(), p1.get(), p1.get(), p1.get())
}
