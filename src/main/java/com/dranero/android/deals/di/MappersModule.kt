package com.dranero.android.deals.di

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import org.koin.android.ext.koin.androidContext
import unnamed.ComboCartStore
import unnamed.CrossDiscountProgressMapper
import unnamed.DealCardMapper
import unnamed.DealCellFactory
import unnamed.DealsMapper
import unnamed.ProductCellFactory
import unnamed.ProductMapperExt
import unnamed.VolumeInfo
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
        module.factory {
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
        }

        // androidContext() needs the Android context to be declared when Koin starts. Without it,
        // building DealsMapper, DealCardMapper or ProductMapperExt throws.
        module.factory {
            DealsMapper(
                androidContext(),
                get(),
                get()
            )
        }

        module.factory {
            DealCardMapper(
                androidContext(),
                get()
            )
        }

        // The kind is Factory, but the object comes from ComboCartStore.getStore(). Whether
        // lookups share one instance therefore depends on that method, not on Koin.
        module.factory {
            ComboCartStore.getStore()
        }

        module.factory {
            VolumeInfo(
                get()
            )
        }

        module.factory {
            ProductMapperExt(
                androidContext(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // The discount tab view model asks for this mapper by class with no name, so this
        // definition must stay unqualified. Because it is a factory, each view model gets its own
        // mapper.
        module.factory {
            DiscountTabPropsMapper(
                get(),
                get()
            )
        }

        module.factory {
            FreeGoodTabPropsMapper(
                get(),
                get()
            )
        }

        // These two mappers take no constructor arguments, so they need no other definitions to
        // exist.
        module.factory {
            CrossDiscountProgressMapper()
        }

        module.factory {
            ProductCellFactory()
        }
    }
}
