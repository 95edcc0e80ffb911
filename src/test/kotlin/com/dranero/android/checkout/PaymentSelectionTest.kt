/*
 * Checks payment selection against the Koin graph the rule builds with a backend. One test drives
 * the compose view model through fetch, select and save intents and then polls the repository for
 * the saved method. Two call the use case directly to list, save and read back methods, and one
 * checks the points button rule on a hand-built view state. awaitState is the shared wait: it runs
 * the main looper's queued work and polls until a condition yields a value.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import android.os.Looper
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsTrayParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCase
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel.Intent
import com.dranero.android.sdk.actions.modules.cart.CartActionsDI
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActionsDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import org.robolectric.Shadows.shadowOf
import unnamed.ViewResource
import com.dranero.android.checkout.paymentselection.presentation.model.state.PaymentSelectionState
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RequestResult
import java.math.BigDecimal
import java.util.Locale

/**
 * The payment selection's list (its view model) and use case over the data layer's payment methods,
 * as the app's Koin modules build them, and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSelectionTest {

    /**
     * JUnit applies the rule around each test, so every Koin lookup below resolves from these
     * data-source, log, cart and checkout-action modules.
     */
    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + SdkLogsModuleDI.module + CartActionsDI.modules + CheckoutActionsDI.getModules(),
        withBackend = true
    )

    /**
     * The lookup is lazy so it happens inside a test, after the rule has applied; a plain field
     * initializer would run when JUnit constructs the instance, before any rule.
     */
    private val useCase by lazy { app.koin.get<PaymentSelectionUseCase>() }

    /**
     * Polls for at most 10 seconds and returns the first non-null result of value; null means not
     * yet. On timeout, the AssertionError names what was awaited and shows the last state.
     */
    private fun <T> PaymentSelectionComposeViewModel.awaitState(what: String, value: (PaymentSelectionComposeViewModel.ViewState) -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Without this, work queued on the main looper would not run while this thread only
            // sleeps, and the state would never change.
            shadowOf(Looper.getMainLooper()).idle()
            value(state.value)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not come (${state.value})")
    }

    @Test
    fun `the payment selection lists the vendor's methods, and the one picked is saved as the checkout's method`() {
        app.segmentReady()
        val viewModel = app.koin.get<PaymentSelectionComposeViewModel>()

        viewModel.intent(Intent.FetchPaymentMethodList("acc-1", "vendor-1", "cart-1"))
        // The list is held back until viewResource is Content, so a list read while loading does
        // not end the wait early.
        val methods = viewModel.awaitState("the methods") { it.paymentMethodList.takeIf { _ -> it.viewResource == ViewResource.Content } }
        assertEquals(listOf("CASH", "BANK_SLIP", "CREDIT_CARD"), methods.map { it.id })
        assertEquals(State.DISABLED, viewModel.state.value.buttonState)

        viewModel.intent(Intent.SelectPaymentMethod(methods[1]))
        // These are read right after the intent with no wait, so selecting must update state
        // synchronously: the button is enabled and only BANK_SLIP, at index 1, is flagged.
        assertEquals(State.DEFAULT, viewModel.state.value.buttonState)
        assertEquals(listOf(false, true, false), viewModel.state.value.paymentMethodList.map { it.selected })
        viewModel.intent(Intent.SavePaymentMethod("vendor-1"))

        // The save is checked through the repository's selection rather than the view state, and
        // it is polled because it may finish after the intent returns; the lambda ignores the
        // state argument.
        val selected = app.koin.get<PaymentMethodRepository>().getSelected("vendor-1")
        viewModel.awaitState("the saved method") { selected.value?.takeIf { it.paymentMethod == "BANK_SLIP" } }
    }

    @Test
    fun `a payment method of the vendor's list is picked and read back as the vendor's choice`() = runBlocking {
        // If the use case answers with anything but Success, the cast fails the test.
        val methods = (useCase.getAllPaymentMethodsHexa("acc-1", "vendor-1") as RequestResult.Success).data
        assertEquals(listOf("CASH", "BANK_SLIP", "CREDIT_CARD"), methods.map { it.paymentMethod })
        assertEquals(listOf(false, false, true), methods.map { it.hasExternalIntegration })
        assertNull(useCase.getSelectedPaymentMethod("vendor-1"))

        // The method is saved by its code and read back as the vendor's full method, with its own
        // id and a 14-day term.
        useCase.saveSelectedPaymentMethod("vendor-1", "BANK_SLIP")

        val chosen = useCase.getSelectedPaymentMethod("vendor-1")!!
        assertEquals("bank-slip", chosen.vendorPaymentMethod)
        assertEquals(14, chosen.paymentTerm)
    }

    @Test
    fun `points alone allow the choice only while they cover the order, and a points error blocks it`() {
        // 150 of 1000 points are selected at 0.5 each, worth 75.00 against the 100.0 order total.
        val points = PayWithPointsUiState(
            PayWithPointsParameters(
                Locale.US, Name.CLUB_B, "Pay with points", pointsAvailable = 1000, pointsSelected = 150, minPoints = 100,
                "", "", toggleChecked = true, PayWithPointsTrayParameters("", emptyList()), pricePerPoint = 0.5,
                "", "", "", "", "", orderTotalValue = 100.0
            )
        )
        val state = PaymentSelectionComposeViewModel.ViewState(payWithPointsState = points)
        val total = BigDecimal("100")

        // Points that fall short of the total need a method too: no method gives DISABLED, and a
        // method gives DEFAULT.
        assertEquals(State.DISABLED, state.calculateButtonState(isAnyPaymentMethodSelected = false, totalOrder = total))
        assertEquals(State.DEFAULT, state.calculateButtonState(isAnyPaymentMethodSelected = true, totalOrder = total))
        // 200 points at 0.5 each make 100.00, which covers the whole total, so no method is
        // needed.
        points.currentPoint = 200
        assertEquals(State.DEFAULT, state.calculateButtonState(isAnyPaymentMethodSelected = false, totalOrder = total))
        // 1200 points exceed the 1000 available, so the button is disabled even with a method
        // selected.
        points.currentPoint = 1200
        assertEquals(State.DISABLED, state.calculateButtonState(isAnyPaymentMethodSelected = true, totalOrder = total))
        // With the toggle off the points count for nothing, and there is no method either.
        points.toggleChecked = false
        assertEquals(State.DISABLED, state.calculateButtonState(isAnyPaymentMethodSelected = false, totalOrder = total))
    }

    @Test
    fun `a vendor the account has no contract with gives an error and nothing to pick`() = runBlocking {
        // acc-1 has no contract with vendor-9, so both listings fail and saving for it leaves
        // nothing to read back.
        assertTrue(useCase.getAllPaymentMethodsHexa("acc-1", "vendor-9") is RequestResult.Error)
        assertEquals(PaymentSelectionState.Error, useCase.getAllPaymentMethods("acc-1", "vendor-9"))

        useCase.saveSelectedPaymentMethod("vendor-9", "CASH")

        assertNull(useCase.getSelectedPaymentMethod("vendor-9"))
    }
}
