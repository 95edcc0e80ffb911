package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SoldByUseCase2

object SoldByUseCase2Definition : Function2<Scope, ParametersHolder, SoldByUseCase2> {
    /**
     * Resolves the single constructor dependency by type; parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SoldByUseCase2 = SoldByUseCase2(scope.get())
}
