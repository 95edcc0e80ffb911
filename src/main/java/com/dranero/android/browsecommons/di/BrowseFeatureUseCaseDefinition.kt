package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.BrowseFeatureUseCase
import unnamed.InstanceContext

object BrowseFeatureUseCaseDefinition : Function2<Scope, InstanceContext, BrowseFeatureUseCase> {
    /**
     * The single argument's type comes from the BrowseFeatureUseCase constructor.
     */
    override fun invoke(p1: Scope, p2: InstanceContext): BrowseFeatureUseCase = BrowseFeatureUseCase(p1.get())
}
