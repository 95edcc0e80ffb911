/*
 * Wires the deals data layer into Koin through three modules that are loaded together. The
 * provider module builds Retrofit API interfaces through ServiceFactoryDI, some with a deals
 * handler added as an interceptor. The service module binds the remote providers and two named
 * ComboFacetsRepository variants. The repositories module binds the repositories and interceptor
 * singletons. Every get() is resolved by type across all three modules, so module order does not
 * matter.
 */
package com.dranero.android.browsedata.deals.di

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.browsedata.deals.promofusionv2.combos.DealsCombosRepositoryImpl
import com.dranero.android.browsedata.deals.promofusionv2.combos.providers.remote.DealsCombosRemoteProviderImpl
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.browsedata.deals.promofusionv2.mixmatch.providers.MixMatchRemoteProviderV2Impl
import com.dranero.android.browsedata.deals.promofusionv2.promotions.DealsPromotionsRepositoryImpl
import com.dranero.android.browsedata.deals.promofusionv2.promotions.providers.remote.DealsPromotionsRemoteProviderImpl
import com.dranero.android.browsedata.deals.promofusionv3.combos.DealsCombosRemoteProviderV3Impl
import com.dranero.android.browsedata.deals.promofusionv3.combos.repository.DealsCombosRepositoryV3Impl
import com.dranero.android.browsedata.deals.promofusionv3.mixmatch.providers.MixMatchRemoteProviderV3Impl
import com.dranero.android.browsedata.deals.promofusionv3.promotions.DealsPromotionsRepositoryV3Impl
import com.dranero.android.browsedata.deals.promofusionv3.promotions.providers.DealsPromotionsRemoteProviderV3Impl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ComboFacetsRepository
import unnamed.ComboItemsApi
import unnamed.ComboItemsApiV3
import unnamed.CombosApi
import unnamed.DealsCombosService
import unnamed.DealsCombosHandler
import unnamed.DealsCombosRemoteProvider
import unnamed.DealsCombosRemoteProviderV3
import unnamed.DealsRepository as DealsCombosRepository
import unnamed.ComboInventoryRepository as DealsCombosRepositoryV3
import unnamed.DealsPromotionsApi
import unnamed.DealsPromotionsApiV3
import unnamed.DealsPromotionsHandler
import unnamed.DealsPromotionsRemoteProvider
import unnamed.DealsPromotionsRemoteProviderV3
import unnamed.DealsSource as DealsPromotionsRepository
import unnamed.DealsApi as DealsSource
import unnamed.EndpointProvider
import unnamed.MixMatchDataSource
import unnamed.ShopexSearchRepository as MixMatchRepository
import unnamed.SortAndFilterInterceptor

/**
 * With override = true, a definition here replaces any earlier binding of the same type instead of
 * failing at load. Singles are shared, while factories build a new instance on each resolution.
 */
private val repositoriesModule = module(override = true) {
    single {
        // Being a single, one instance holds its state for every consumer that resolves it.
        InterceptorRepository(get(), get())
    }
    single {
        SortAndFilterInterceptor()
    }
    // The endpoint provider that the mix & match repository reads; nothing else binds it.
    factory { EndpointProvider(get(), get()) }
    // Each get() is matched by the constructor parameter type, so reordering or adding parameters
    // changes which bindings must exist.
    factory<DealsPromotionsRepository> {
        DealsPromotionsRepositoryImpl(get(), get(), get(), get(), get(), get())
    }
    factory<DealsPromotionsRepositoryV3> {
        DealsPromotionsRepositoryV3Impl(get(), get(), get(), get(), get(), get(), get())
    }
    factory<DealsCombosRepository> {
        DealsCombosRepositoryImpl(get(), get(), get(), get())
    }
    factory<DealsCombosRepositoryV3> {
        DealsCombosRepositoryV3Impl(get(), get(), get(), get(), get(), get())
    }
    // The fully qualified name is needed because the simple name DealsPromotionsRepositoryV3Impl
    // is already imported from the promotions package. This binds the class from the
    // promotions.repository package.
    factory<DealsSource> {
        com.dranero.android.browsedata.deals.promofusionv3.promotions.repository.DealsPromotionsRepositoryV3Impl(
            get(), get(), get(), get(), get(), get()
        )
    }
    factory<MixMatchRepository> {
        // The mix & match provider is picked by the qualifier the endpoint provider names
        val endpointProvider = get<EndpointProvider>()
        // The account id string must equal one of the qualifiers bound in serviceModule. For
        // example, "PROMOFUSION_V3" yields MixMatchRemoteProviderV3Impl. Any other value has no
        // matching definition, and Koin throws on resolution.
        val qualifier = named(endpointProvider.getAccountId())
        val repo = get<ComboFacetsRepository>(qualifier)
        // The endpoint comes from the same EndpointProvider instance as the qualifier, so both
        // values agree within one resolution.
        MixMatchDataSource(repo, endpointProvider.getEndpoint())
    }
}
private val serviceModule = module(override = true) {
    factory<DealsPromotionsRemoteProvider> {
        DealsPromotionsRemoteProviderImpl(get(), get(), get())
    }
    factory<DealsPromotionsRemoteProviderV3> {
        DealsPromotionsRemoteProviderV3Impl(get(), get(), get(), get())
    }
    factory<DealsCombosRemoteProvider> {
        DealsCombosRemoteProviderImpl(get(), get(), get())
    }
    factory<DealsCombosRemoteProviderV3> {
        DealsCombosRemoteProviderV3Impl(get(), get(), get())
    }
    // These qualifier strings are what getAccountId() must return to pick a variant in
    // repositoriesModule.
    factory<ComboFacetsRepository>(named("PROMOFUSION_V2")) {
        MixMatchRemoteProviderV2Impl(get(), get(), get(), get())
    }
    factory<ComboFacetsRepository>(named("PROMOFUSION_V3")) {
        MixMatchRemoteProviderV3Impl(get(), get(), get(), get())
    }
}
private val providerModule = module(override = true) {
    factory {
        // Each resolution builds a fresh Retrofit with its own interceptor set, so a new
        // DealsPromotionsHandler is created per API instance. Its repository argument is resolved
        // by the handler's parameter type.
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(
                interceptors = setOf(DealsPromotionsHandler(repository = get()))
            )
        ).create(DealsPromotionsApi::class.java)
    }
    factory {
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(
                interceptors = setOf(
                    DealsPromotionsHandler(repository = get())
                )
            )
        ).create(DealsPromotionsApiV3::class.java)
    }
    factory {
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(
                interceptors = setOf(DealsCombosHandler(repository = get()))
            )
        ).create(DealsCombosService::class.java)
    }
    factory {
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(
                interceptors = setOf(
                    DealsCombosHandler(repository = get())
                )
            )
        ).create(CombosApi::class.java)
    }
    // Default parameters add no deals handler, so combo item calls go out without that
    // interception.
    factory {
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters()
        ).create(ComboItemsApi::class.java)
    }
    factory {
        get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters()
        ).create(ComboItemsApiV3::class.java)
    }
}
/**
 * The plus operator joins the modules into one list for loading at startup.
 */
val modules = repositoriesModule + serviceModule + providerModule
