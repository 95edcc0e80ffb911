package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseCommonsMapper
import unnamed.InstanceContext

object BrowseCommonsMapperDefinition : Function2<Scope, InstanceContext, BrowseCommonsMapper> {
    /**
     * Needs no dependencies, so each call builds a fresh mapper and ignores the scope.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): BrowseCommonsMapper = BrowseCommonsMapper()
}
