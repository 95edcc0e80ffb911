package com.dranero.android.deals.di

import unnamed.DealsLocalRepository
import unnamed.TabsPositionStateRepository
import unnamed.ModuleDeepLinkHandler
import org.koin.core.module.Module
import org.koin.dsl.bind

object RepositoriesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Single: one TabsPositionStateRepository exists per Koin application, and that shared instance is
        // what CombosViewModel receives.
        module.single { TabsPositionStateRepository() }

        // Being Single, both the DealsLocalRepository and ModuleDeepLinkHandler lookups reach one
        // shared instance: the local repository is also resolvable as ModuleDeepLinkHandler.
        module.single { DealsLocalRepository() } bind ModuleDeepLinkHandler::class
    }
}
