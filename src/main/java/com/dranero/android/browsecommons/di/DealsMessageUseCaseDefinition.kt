package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.DealsMessageUseCase
import unnamed.InstanceContext

object DealsMessageUseCaseDefinition : Function2<Scope, InstanceContext, DealsMessageUseCase> {
    /**
     * The argument's type is inferred from the constructor parameter; an unbound type throws.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): DealsMessageUseCase = DealsMessageUseCase(p1.get())
}
