package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.QuantifierPropsMapper

object QuantifierPropsMapperDefinition : Function2<Scope, InstanceContext, QuantifierPropsMapper> {
    /**
     * Built without arguments; the mapper takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): QuantifierPropsMapper = QuantifierPropsMapper()
}
