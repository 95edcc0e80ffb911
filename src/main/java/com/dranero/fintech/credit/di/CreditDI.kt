package com.dranero.fintech.credit.di

import com.dranero.fintech.credit.domain.credit.useCase.impl.CreditUseCaseImpl
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.dranero.fintech.credit.track.SellerHomeTrackerImpl
import com.dranero.fintech.credit.track.SellerSelectionTrackerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.CreditMapper
import unnamed.CreditUiMapper
import unnamed.IconHandler
import unnamed.SellerHomeTracker
import unnamed.SellerRepository2
import unnamed.SellerSelectionTracker

object CreditDI {

    private val viewModels = module {
        viewModel<CreditRootViewModel> {
            CreditRootViewModel(get(), get(), get(), get(), get())
        }
    }

    /**
     * Factories build a new instance on every injection, so use cases keep no state between
     * screens.
     */
    private val useCases = module {
        factory<SellerRepository2> { CreditUseCaseImpl(get(), get(), get(), get()) }
    }

    private val mappers = module {
        factory { CreditMapper() }
        factory { CreditUiMapper(get(), get()) }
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
