package com.dranero.android.deals.di

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import unnamed.ComboCartStore
import unnamed.CrossDiscountProgressMapper
import unnamed.DealCardMapper
import unnamed.DealCellFactory
import unnamed.DealsMapper
import unnamed.ProductCellFactory
import unnamed.ProductMapperExt
import unnamed.VolumeInfo
import unnamed.ka7
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

// Every mapper is registered as a factory, so each lookup gets a new instance.
object MappersModule : Function1<Module, Unit> {
    /**
     * Every definition below passes null where Koin takes a qualifier, so each type here is
     * registered by its class alone. A second unnamed definition of the same class would compete
     * with it.
     */
    override fun invoke(module: Module) {
        // The fourteen get() calls map to DealCellFactory's constructor parameters by type, in
        // order. Koin resolves them only when a DealCellFactory is requested, so a missing
        // dependency fails then, not when this module loads.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                DealCellFactory::class,
                null,
                { _: ParametersHolder ->
                    DealCellFactory(
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        // androidContext() needs the Android context to be declared when Koin starts. Without it,
        // building DealsMapper, DealCardMapper or ProductMapperExt throws.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                DealsMapper::class,
                null,
                { _: ParametersHolder ->
                    DealsMapper(
                        androidContext(),
                        get(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                DealCardMapper::class,
                null,
                { _: ParametersHolder ->
                    DealCardMapper(
                        androidContext(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        // The kind is Factory, but the object comes from ComboCartStore.getStore(). Whether
        // lookups share one instance therefore depends on that method, not on Koin.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                ComboCartStore::class,
                null,
                { _: ParametersHolder ->
                    ComboCartStore.getStore()
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                VolumeInfo::class,
                null,
                { _: ParametersHolder ->
                    VolumeInfo(
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                ProductMapperExt::class,
                null,
                { _: ParametersHolder ->
                    ProductMapperExt(
                        androidContext(),
                        get(),
                        get(),
                        get(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        // The discount tab view model asks for this mapper by class with no name, so this
        // definition must stay unqualified. Because it is a factory, each view model gets its own
        // mapper.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                DiscountTabPropsMapper::class,
                null,
                { _: ParametersHolder ->
                    DiscountTabPropsMapper(
                        get(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                FreeGoodTabPropsMapper::class,
                null,
                { _: ParametersHolder ->
                    FreeGoodTabPropsMapper(
                        get(),
                        get()
                    )
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        // These two mappers take no constructor arguments, so they need no other definitions to
        // exist.
        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                CrossDiscountProgressMapper::class,
                null,
                { _: ParametersHolder ->
                    CrossDiscountProgressMapper()
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )

        ka7.a(
            module.a(),
            BeanDefinition(
                module.b(),
                ProductCellFactory::class,
                null,
                { _: ParametersHolder ->
                    ProductCellFactory()
                },
                Kind.Factory,
                emptyList(),
                module.e(false)
            )
        )
    }
}
