/*
 * Declares the Koin dependency graph for these commons: use cases, filter view models, analytics
 * trackers, a mapper and a dialog, grouped into four modules and returned as one list for loading.
 */
package com.dranero.android.shopexcommons.di

import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.analytics.SearchProductMapper
import com.dranero.android.shopexcommons.analytics.SortTrack
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.dranero.android.shopexcommons.ui.fragments.FifoInformationDialog
import com.dranero.android.shopexcommons.ui.impl.FilterParametrizationUseCaseImpl
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import com.dranero.android.shopexcommons.usecases.impl.DynamicFilterUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.ContainerNameUseCase
import unnamed.DynamicFilterUseCase
import unnamed.ResourceProvider
import unnamed.ShopexFilterProvider

object ShopexCommonsDI {
    fun getAllModules(): List<Module> = allModules

    private val useCasesModule = module {
        // Factory builds a new instance on each request, registered under the interface type.
        factory<DynamicFilterUseCase> { DynamicFilterUseCaseImpl(get()) }
        factory { ResourceProvider(androidContext().resources) }
        // The bind makes one definition resolvable as both its own class and ShopexFilterProvider.
        factory {
            FilterParametrizationUseCaseImpl(
                androidContext().resources,
                get()
            )
        } bind ShopexFilterProvider::class
        // Single shares one instance across the container.
        single { PartnerStoreUseCase(get(), get()) }
        single { ContainerNameUseCase() }
    }

    private val viewModelsModule = module {
        viewModel { FilterViewModel(get(), get()) }
        viewModel { DynamicFilterViewModel(get(), get(), get()) }
    }

    /**
     * Override lets these definitions replace an earlier one for the same type instead of failing.
     */
    private val trackersModule = module(override = true) {
        // getOrNull passes null when no definition exists, so trackers still build.
        factory { SortTrack(getOrNull()) }
        factory { PartnerStoreTrack(getOrNull()) }
        factory { FilterTrack(getOrNull(), get()) }
    }

    private val othersModule = module(override = true) {
        factory { SearchProductMapper(get()) }
        factory { FifoInformationDialog() }
    }
    /**
     * Must stay after the four modules, since object properties initialize in declaration order.
     */
    private val allModules = useCasesModule + viewModelsModule + trackersModule + othersModule
}
