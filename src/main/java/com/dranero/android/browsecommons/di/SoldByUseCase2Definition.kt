package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.SoldByUseCase2

object SoldByUseCase2Definition : Function2<Scope, InstanceContext, SoldByUseCase2> {
    /**
     * Resolves the single constructor dependency by type; p2 is never read.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): SoldByUseCase2 = SoldByUseCase2(p1.get())
}
