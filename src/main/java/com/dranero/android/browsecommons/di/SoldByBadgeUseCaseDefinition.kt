package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SoldByBadgeUseCase

object SoldByBadgeUseCaseDefinition : Function2<Scope, ParametersHolder, SoldByBadgeUseCase> {
    /**
     * Resolves the single constructor dependency by type; parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SoldByBadgeUseCase = SoldByBadgeUseCase(scope.get())
}
