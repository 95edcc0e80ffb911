package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.AddQuantifierPropsFactory
import unnamed.InstanceContext

object AddQuantifierPropsDefinition : Function2<Scope, InstanceContext, AddQuantifierPropsFactory> {
    /**
     * Six type-inferred lookups; parameters that share a type receive the same unqualified
     * binding.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): AddQuantifierPropsFactory = AddQuantifierPropsFactory(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
