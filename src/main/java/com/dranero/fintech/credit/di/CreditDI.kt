/*
 * Wires the credit feature into Koin: seven private modules register view models, use cases,
 * adapters, mappers, utilities, a navigator and trackers, and the public modules list joins them
 * for loading at startup. Each get() inside a definition takes its type from the constructor
 * parameter it fills. So every such parameter type must be bound in some loaded module, or
 * resolution fails when that object is first requested.
 */
package com.dranero.fintech.credit.di

import com.dranero.fintech.credit.domain.credit.useCase.account.impl.AccountUseCaseImpl
import com.dranero.fintech.credit.domain.credit.useCase.impl.CreditUseCaseImpl
import com.dranero.fintech.credit.domain.credit.useCase.impl.TrackerUseCaseImpl
import com.dranero.fintech.credit.domain.credit.useCase.webview.impl.CreditWebViewUseCaseImpl
import com.dranero.fintech.credit.presentation.credit.interfaces.impl.JavascriptInterfaceImpl
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditViewModel
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditWebViewViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.dranero.fintech.credit.track.SellerHomeTrackerImpl
import com.dranero.fintech.credit.track.SellerSelectionTrackerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AccountUseCase
import unnamed.CartNavigator
import unnamed.CreditMapper
import unnamed.CreditNavigator
import unnamed.CreditStatementAdapter
import unnamed.CreditUiMapper
import unnamed.CreditCellItemMapper
import unnamed.CreditUseCase
import unnamed.CreditWebViewUseCase
import unnamed.FileDownloader
import unnamed.IconHandler
import unnamed.CreditInfoAdapter
import unnamed.JavascriptInterface
import unnamed.SellerHomeTracker
import unnamed.SellerSelectionTracker
import unnamed.StatementMapper
import unnamed.CreditStatementMapper
import unnamed.TrackerUseCase

object CreditDI {

    /**
     * viewModel definitions keep each instance for the lifetime of the ViewModelStore owner that
     * requests it, unlike the factory definitions below.
     */
    private val viewModels = module {
        viewModel<CreditViewModel> {
            // FileDownloader is built directly here rather than resolved, so it has no binding in
            // these modules.
            CreditViewModel(get(), get(), get(), get(), FileDownloader(), get(), get())
        }
        viewModel<CreditRootViewModel> {
            CreditRootViewModel(get(), get(), get(), get(), get())
        }

        viewModel<CreditWebViewViewModel> {
            CreditWebViewViewModel(get(), get(), get())
        }
    }

    private val useCases = module {
        // factory<Interface> registers the implementation under the interface type only, so
        // callers must request the interface; each request builds a new instance.
        factory<CreditUseCase> { CreditUseCaseImpl(get(), get(), get(), get()) }
        factory<TrackerUseCase> { TrackerUseCaseImpl(get(), get()) }
        factory<AccountUseCase> { AccountUseCaseImpl(get()) }
        factory<CreditWebViewUseCase> { CreditWebViewUseCaseImpl(get(), get()) }
    }

    private val adapters = module {
        factory { CreditInfoAdapter() }
        factory { CreditStatementAdapter() }
    }

    private val mappers = module {
        factory { CreditMapper() }
        // Each get() here resolves by the declared parameter type of this constructor, which may
        // be a mapper registered in this module.
        factory { CreditUiMapper(get(), get()) }
        factory { StatementMapper() }
        factory { CreditStatementMapper(get()) }
        factory { CreditCellItemMapper(get(), get()) }
    }

    private val utils = module {
        factory { IconHandler() }
        factory<JavascriptInterface> { JavascriptInterfaceImpl(get()) }
    }

    private val creditActions = module {
        // Requests for CreditNavigator are served by CartNavigator.
        factory<CreditNavigator> { CartNavigator(get()) }
    }

    private val trackers = module {
        factory<SellerSelectionTracker> { SellerSelectionTrackerImpl(get()) }
        factory<SellerHomeTracker> { SellerHomeTrackerImpl(get()) }
    }

    /**
     * Definitions resolve when requested, so a module may depend on bindings declared in another
     * module in this list.
     */
    val modules =
        useCases + viewModels + mappers + adapters + creditActions + trackers + utils
}
