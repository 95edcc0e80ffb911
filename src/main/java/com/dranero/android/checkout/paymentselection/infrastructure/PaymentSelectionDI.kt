/*
 * Groups the payment selection's Koin bindings into three modules, exposed together as allModules
 * for Koin to load. Use cases and helpers are bound to their interfaces as factories, so each
 * get() builds a fresh instance. Mappers are bound by their own class, and view models use Koin's
 * viewModel DSL so they follow the Android ViewModel lifecycle. Constructor arguments are resolved
 * with get() by type, so each needed type must be bound here or in another loaded module.
 */
package com.dranero.android.checkout.paymentselection.infrastructure

import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentPayWithPointsUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.account.AccountUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.account.impl.AccountUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.balancedue.BalanceDueUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.balancedue.impl.BalanceDueUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.tracker.StartDateFormatter
import com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.CreditCardUseCase
import com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.impl.CreditCardUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.paymentgateway.impl.WebViewGatewayUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.tracker.TrackerUseCaseImpl
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PayWithPointsPaymentMethodMapper
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PaymentMethodFaqItemMapper
import com.dranero.android.checkout.paymentselection.presentation.fragment.gateway.PageWebViewClient
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PaymentMethodItemMapper
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.PaymentSelectionWebViewArgumentsMapper
import com.dranero.android.checkout.paymentselection.presentation.viewModel.IdentityVerificationCodeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.PaymentSelectionViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.RouterViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.gateway.GatewayViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.paymentselectionwebview.PaymentSelectionWebViewViewModel
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import android.webkit.WebViewClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CartAnalytics
import unnamed.LocaleFormatter
import unnamed.PaymentTrackingViewModel
import unnamed.createWebViewPaymentTracker
import unnamed.PayWithPointsController
import unnamed.PaymentSelectionSource

/**
 * The payment selection's Koin modules: its use cases and tracking over the data layer's payment
 * repositories, the mappers of its list and the list's view model; the gateway's card payment
 * (the payment in memory for the current account), its page's view model and its tracking; the legacy list's
 * balance due; the payment web view
 * of a placed order (its page's source, client and view model).
 */
object PaymentSelectionDI {

    private val useCaseModule = module {
        // Each use case is bound under its interface type, so consumers that ask for the interface
        // receive the Impl class. The number of get() calls must match each constructor's
        // parameters.
        factory<PaymentSelectionUseCase> { PaymentSelectionUseCaseImpl(get(), get(), get()) }
        factory<PayWithPointsController> { PaymentPayWithPointsUseCaseImpl(get(), get(), get(), get(), get()) }
        // TrackerUseCaseImpl answers every request for CartAnalytics, just as StartDateFormatter
        // answers every request for LocaleFormatter below.
        factory<CartAnalytics> { TrackerUseCaseImpl(get()) }
        factory<AccountUseCase> { AccountUseCaseImpl(get()) }
        factory<CreditCardUseCase> { CreditCardUseCaseImpl(get(), get(), get(), get()) }
        factory<BalanceDueUseCase> { BalanceDueUseCaseImpl(get(), get()) }
        factory<LocaleFormatter> { StartDateFormatter() }
        // WebViewGatewayUseCaseImpl answers every request for PaymentSelectionSource. Its three
        // get() calls resolve the remote-config provider, the AccountUseCase bound above and the
        // gateway repository.
        factory<PaymentSelectionSource> { WebViewGatewayUseCaseImpl(get(), get(), get()) }
        // The WebViewClient needs a PageCallback passed as a parameter when it is resolved, for
        // example get { parametersOf(callback) }; resolving WebViewClient without one fails.
        factory<WebViewClient> { (callback: PageWebViewClient.PageCallback) -> PageWebViewClient(callback) }
    }

    /**
     * The mappers have no interface, so each is resolved by its own class; PaymentMethodItemMapper
     * takes one dependency from the graph.
     */
    private val mapperModule = module {
        factory { PaymentMethodFaqItemMapper() }
        factory { PaymentMethodItemMapper(get()) }
        factory { PayWithPointsPaymentMethodMapper() }
        factory { PaymentSelectionWebViewArgumentsMapper() }
    }

    private val viewModelModule = module {
        viewModel { PaymentSelectionComposeViewModel(get(), get(), get(), get()) }
        viewModel { GatewayViewModel(get()) }
        viewModel { PaymentSelectionViewModel(get(), get()) }
        // The tracker is made by createWebViewPaymentTracker from one resolved dependency and
        // passed in directly, rather than looked up by type.
        viewModel { PaymentTrackingViewModel(get(), get(), createWebViewPaymentTracker(get())) }
        viewModel { RouterViewModel(get()) }
        // A new CoroutineContextProvider is created for each of these view models instead of being
        // taken from Koin.
        viewModel { PaymentSelectionWebViewViewModel(get(), get(), CoroutineContextProvider()) }
        viewModel { IdentityVerificationCodeViewModel() }
    }

    /**
     * Only this list is public. The three modules are meant to be loaded together, because the
     * view models resolve types bound in the other two.
     */
    val allModules: List<Module> = listOf(useCaseModule, mapperModule, viewModelModule)
}
