/*
 * Gathers the Koin dependency definitions for the par list screens into one list of modules. The
 * view model, tracker and use case modules are joined with the modules from RioDataDI and
 * BrowseDomainDI, and getAllModules returns that list for loading into Koin. Each get() inside a
 * definition is resolved by type only when the object is built, so a type that no loaded module
 * provides makes that creation fail at runtime.
 */
package com.dranero.android.rio.infrastructure

import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.rio.data.di.RioDataDI
import com.dranero.android.rio.domain.tracker.RioSegmentTrackerImpl
import com.dranero.android.rio.presentation.viewmodel.AddButtonToParListViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAAddButtonToParListViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParListViewModel
import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel
import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ParAddQuantifierMapper
import unnamed.RioSegmentTracker
import unnamed.GetQuantifierStateUseCase

object RioDI {

    /**
     * Each viewModel block lets Koin create the view model through the Android ViewModel
     * machinery, so one instance lasts for its owner's lifetime; the HEXA list and edit variants
     * take an extra addQuantityUseCase beyond their plain counterparts.
     */
    private val viewModelsModule = module {
        viewModel {
            ParListViewModel(
                cartAlgoSellingService = get(),
                rioRepository = get(),
                segmentTracker = get()
            )
        }

        viewModel {
            HEXAParListViewModel(
                cartAlgoSellingService = get(),
                rioRepository = get(),
                segmentTracker = get(),
                addQuantityUseCase = get()
            )
        }

        viewModel {
            ParEditListViewModel(
                rioRepository = get(),
                segmentTracker = get()
            )
        }

        viewModel {
            HEXAParEditListViewModel(
                rioRepository = get(),
                segmentTracker = get(),
                addQuantityUseCase = get()
            )
        }

        viewModel {
            AddButtonToParListViewModel(
                rioRepository = get(),
                segmentTracker = get()
            )
        }

        viewModel {
            HEXAAddButtonToParListViewModel(
                rioRepository = get(),
                segmentTracker = get()
            )
        }
    }

    private val trackerModule: Module = module {
        // Bound to the RioSegmentTracker type rather than the concrete class, and created anew for
        // each injection.
        factory<RioSegmentTracker> {
            RioSegmentTrackerImpl(
                configurationRepository = get(),
                analyticsTracker = get(),
            )
        }
    }

    /**
     * Both definitions are factories, so each injection of ParAddQuantifierMapper builds a new
     * instance with its three dependencies resolved again.
     */
    private val useCaseModule: Module = module {
        factory {
            ParAddQuantifierMapper(
                validateQuantityUseCase = get(),
                inputStateUseCase = get(),
                getQuantifierStateUseCase = get()
            )
        }

        factory {
            GetQuantifierStateUseCase()
        }
    }

    /**
     * Koin's Module plus operator yields a List<Module>; the list is built once when the object is
     * first used, so every later call returns the same list.
     */
    private val allModules = viewModelsModule + trackerModule + useCaseModule + RioDataDI.modules + BrowseDomainDI.getModules()

    fun getAllModules(): List<Module> {
        return allModules
    }

}
