package com.dranero.fintech.credit.di

import com.dranero.fintech.credit.domain.credit.useCase.impl.CreditUseCaseImpl
import com.dranero.fintech.credit.domain.credit.useCase.impl.TrackerUseCaseImpl
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.dranero.fintech.credit.track.SellerHomeTrackerImpl
import com.dranero.fintech.credit.track.SellerSelectionTrackerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.CreditMapper
import unnamed.CreditUiMapper
import unnamed.CreditUiMapper2
import unnamed.CreditUseCase
import unnamed.FileDownloader
import unnamed.IconHandler
import unnamed.SellerHomeTracker
import unnamed.SellerSelectionTracker
import unnamed.StatementMapper
import unnamed.TrackerUseCase

object CreditDI {

    private val viewModels = module {
        viewModel<CreditViewModel> {
            // FileDownloader is built here rather than resolved, so each view model gets its own
            // instance and no Koin module can replace it. Each get() is resolved by the type of
            // its constructor parameter.
            CreditViewModel(get(), get(), get(), get(), FileDownloader(), get(), get())
        }
        viewModel<CreditRootViewModel> {
            CreditRootViewModel(get(), get(), get(), get(), get())
        }
    }

    /**
     * Factories build a new instance on every injection, so use cases keep no state between
     * screens.
     */
    private val useCases = module {
        factory<CreditUseCase> { CreditUseCaseImpl(get(), get(), get(), get()) }
        factory<TrackerUseCase> { TrackerUseCaseImpl(get(), get()) }
    }

    private val mappers = module {
        factory { CreditMapper() }
        factory { CreditUiMapper(get(), get()) }
        factory { StatementMapper() }
        factory { CreditUiMapper2(get(), get()) }
    }

    private val utils = module {
        factory { IconHandler() }
    }

    private val trackers = module {
        factory<SellerSelectionTracker> { SellerSelectionTrackerImpl(get()) }
        factory<SellerHomeTracker> { SellerHomeTrackerImpl(get()) }
    }

    /**
     * Definitions are resolved lazily, so a missing binding fails only when something first
     * requests it.
     */
    val modules =
        useCases + viewModels + mappers + trackers + utils
}
