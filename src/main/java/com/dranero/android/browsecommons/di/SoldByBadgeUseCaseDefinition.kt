package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SoldByBadgeUseCase

object SoldByBadgeUseCaseDefinition : Function2<Scope, ParametersHolder, SoldByBadgeUseCase> {
    /**
     * Resolves the single constructor dependency by type; p2 is never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SoldByBadgeUseCase = SoldByBadgeUseCase(p1.get())
}
