package com.dranero.android.deals.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import unnamed.DealsLocalRepository
import unnamed.DealsRepository2
import unnamed.ModuleDeepLinkHandler
import unnamed.ka7
import unnamed.mz2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

object RepositoriesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Single: one DealsRepository2 exists per Koin application, and that shared instance is
        // what CombosViewModel receives.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                DealsRepository2::class,
                null,
                { _: ParametersHolder ->
                    DealsRepository2()
                },
                Kind.Single,
                emptyList(),
                module.e(false, false)
            )
        )

        // Kept in a variable because the same definition is used twice below. Being Single, both
        // the DealsLocalRepository and ModuleDeepLinkHandler lookups reach one shared instance.
        val localRepositoryDefinition = BeanDefinition(
            module.b(),
            DealsLocalRepository::class,
            null,
            { _: ParametersHolder ->
                DealsLocalRepository()
            },
            Kind.Single,
            emptyList(),
            module.e(false, false)
        )
        ka7.a(module.a(), localRepositoryDefinition)
        // The local repository is also resolvable as ModuleDeepLinkHandler.
        mz2.a(localRepositoryDefinition, ModuleDeepLinkHandler::class)
    }
}
