/*
 * Registers the Rio data layer with Koin: a Retrofit-created ParlistApi service, a remote
 * provider, a configuration repository, the RioRepository implementation, logging and parse-error
 * reporting, and two groups of data mappers. Each definition fills its constructor through get(),
 * so the objects registered here feed one another. Dependencies not declared here, such as the
 * Firebase, user and feature-flag objects, have to come from DataSourceDI.module or another module
 * loaded with this list.
 */
package com.dranero.android.rio.data.di

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rio.data.providers.RioRemoteProviderImpl
import com.dranero.android.rio.data.repository.RioRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.NullFieldsChecker
import unnamed.InventorySolutionMapper
import unnamed.ItemRemoteMapper
import unnamed.NumericDataMapper
import unnamed.PackDataMapperV2
import unnamed.ParListApi
import unnamed.ParlistApi
import unnamed.ParsingErrorReporter
import unnamed.PromotionDataMapper
import unnamed.RioConfigurationRepository
import unnamed.RioLogger
import unnamed.RioLoggerImpl
import unnamed.RioRepository
import unnamed.ProductDataMapper
import unnamed.StockDataMapper
import unnamed.PriceDataMapper
import unnamed.UnitDataMapper
import unnamed.ItemDataMapper
import unnamed.ItemDataMapperV2
import unnamed.AmountDataMapper
import unnamed.CatalogDataMapper
import com.google.gson.GsonBuilder

/**
 * Contains all the module definitions of Rio dependencies
 */
object RioDataDI {
    /**
     * Declared as single, so one Retrofit service instance is shared per Koin context. It parses
     * responses with a Gson instance built with default settings.
     */
    private val service = module {
        single { get<ServiceFactoryDI>().getRetrofit(
            ServiceFactoryParameters(
                converterFactory = GsonConverterFactory.create(GsonBuilder().create()),
                tag = "RioDataDI-RioService"))
            .create(ParlistApi::class.java) }
    }
    /**
     * override = true lets these definitions replace definitions of the same type in modules that
     * precede this one in the modules list, such as DataSourceDI.module.
     */
    private val providers = module(override = true) {
        // The second argument resolves only through the "env" named qualifier, so an unqualified
        // definition of that type does not satisfy it.
        factory { RioConfigurationRepository(get(), get(
            qualifier = named("env")
        )) }
        // The provider is bound to ParListApi, which is distinct from the Retrofit service bound
        // as ParlistApi, so a lookup by ParListApi returns this wrapper.
        factory<ParListApi> {
            RioRemoteProviderImpl(
                service = get(),
                mapper = get(),
                mapperV2 = get()
            )
        }
    }
    private val repository = module {
        // As a factory, each resolution builds a new repository with freshly resolved
        // collaborators.
        factory<RioRepository> {
            RioRepositoryImpl(
                rioRemoteProvider = get(),
                rioFirebase = get(),
                userRepository = get(),
                cartAlgoSellingService = get(),
                sdkFeatureFlagsDI = get(),
                parItemRequestMapper = get()
            )
        }
    }

    private val logger = module {
        factory<RioLogger> { RioLoggerImpl(analyticsLogger = get()) }
        // ParsingErrorReporter is exposed only as NullFieldsChecker, so lookups must ask for that
        // interface.
        factory<NullFieldsChecker> { ParsingErrorReporter(get()) }
    }

    private val mapper = module {
        factory { ProductDataMapper() }
        factory { StockDataMapper() }
        factory { PriceDataMapper() }
        factory { UnitDataMapper() }
        factory { ItemDataMapper(errorReporter = get()) }
        factory { AmountDataMapper() }
    }

    private val mapperV2 = module {
        factory { InventorySolutionMapper() }
        factory { PackDataMapperV2() }
        factory { ItemRemoteMapper() }
        factory { ItemDataMapperV2(errorReporter = get(), inventorySolutionDataMapper = get(), promotionDataMapper = get()) }
        factory { CatalogDataMapper() }
        factory { PromotionDataMapper(parPromotionRangesMapper = get()) }
        factory { NumericDataMapper() }
    }

    /**
     * All modules together as a list
     */
    val modules: List<Module> = DataSourceDI.module + service + providers + repository +
            logger + mapper + mapperV2
}
