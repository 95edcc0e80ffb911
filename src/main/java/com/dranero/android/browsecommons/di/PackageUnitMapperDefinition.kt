package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.PackageUnitMapper

object PackageUnitMapperDefinition : Function2<Scope, InstanceContext, PackageUnitMapper> {
    /**
     * Constructed without scope lookups, so this adds no dependency edges.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): PackageUnitMapper = PackageUnitMapper()
}
