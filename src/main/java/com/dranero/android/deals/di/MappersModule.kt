package com.dranero.android.deals.di

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import unnamed.ComboCartStore
import unnamed.CrossDiscountProgressMapper
import unnamed.DealCardMapper
import unnamed.DealCellFactory
import unnamed.DealsMapper
import unnamed.GetMaxDealDiscountRateUseCase
import unnamed.ProductCellFactory
import unnamed.ComboTabPropsMapper
import unnamed.VolumeInfo
import org.koin.core.module.Module

// Every mapper is registered as a factory, so each lookup gets a new instance.
object MappersModule : Function1<Module, Unit> {
    /**
     * Every definition below passes null where Koin takes a qualifier, so each type here is
     * registered by its class alone (the body of DealsModules' mappers). Each get() resolves its
     * argument by type when the mapper is requested, so a missing dependency fails then, not when
     * this module loads.
     */
    override fun invoke(module: Module) {
        module.factory { DealCellFactory(get(), get(), get(), get(), get(), get(), get()) }

        module.factory { DealsMapper() }

        module.factory { DealCardMapper() }

        module.factory { ComboCartStore(get(), get()) }

        module.factory { VolumeInfo(get()) }

        // The deal cell's top discount rate (DealCellFactory takes it).
        module.factory { GetMaxDealDiscountRateUseCase() }

        module.factory { ComboTabPropsMapper(get()) }

        // The discount tab view model asks for this mapper by class with no name, so this
        // definition must stay unqualified. Because it is a factory, each view model gets its own
        // mapper.
        module.factory { DiscountTabPropsMapper(get()) }

        module.factory { FreeGoodTabPropsMapper(get(), get(), get(), get(), get(), get(), get(), get()) }

        // DiscountTabPropsMapper and ProductCellFactory each receive their own instance from here.
        module.factory { CrossDiscountProgressMapper(get(), get(), get()) }

        module.factory { ProductCellFactory(get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
