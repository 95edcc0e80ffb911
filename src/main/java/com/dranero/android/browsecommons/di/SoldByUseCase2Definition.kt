package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SoldByUseCase2

object SoldByUseCase2Definition : Function2<Scope, ParametersHolder, SoldByUseCase2> {
    /**
     * Resolves the single constructor dependency by type; p2 is never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SoldByUseCase2 = SoldByUseCase2(p1.get())
}
