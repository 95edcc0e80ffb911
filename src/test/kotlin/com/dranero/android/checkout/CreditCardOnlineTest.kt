/*
 * Checks that the credit-card use case opens an online payment session for the payment kept in
 * memory, against the backend after signing in. Each test first saves a credit-card payment memory
 * with a total and a vendor. It then asks the use case for the gateway URI and expects either a
 * session link under the backend's base URL or a generic error.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.paymentselection.domain.model.creditcard.ErrorType
import com.dranero.android.checkout.paymentselection.domain.useCase.account.impl.AccountUseCaseImpl
import com.dranero.android.checkout.paymentselection.domain.useCase.creditcard.impl.CreditCardUseCaseImpl
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CreditCardResult

/**
 * The payment selection's online card payment of the payment in memory, for the signed-in user's
 * current account, through the data layer and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardOnlineTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
    }

    /**
     * A getter, so every access builds a new use case from the current Koin graph.
     */
    private val creditCard get() = CreditCardUseCaseImpl(app.koin.get(), AccountUseCaseImpl(app.koin.get()), app.koin.get(), app.koin.get())

    /**
     * Saves a memory with method CREDIT_CARD and provider cards; the total may be null, which one
     * test relies on.
     */
    private fun remember(total: Double?, vendorId: String) = app.koin.get<PaymentMemoryProvider>().savePaymentMemory(
        PaymentMemory(paymentMethod = "CREDIT_CARD", totalAmount = total, paymentProvider = "cards", vendorId = vendorId)
    )

    @Test
    fun `the order's total is paid by card online on the gateway's page`() = runBlocking {
        remember(30.0, "vendor-1")

        val result = creditCard.getCreditCardURI()

        result as CreditCardResult.Success
        // orEmpty turns a null uri into a failed check instead of an exception.
        assertTrue(result.creditCardOnlineResponse.uri.orEmpty().startsWith("${app.backend.baseUrl}payments/sessions/"))
    }

    @Test
    fun `without a total in memory no payment is opened`() = runBlocking {
        remember(null, "vendor-1")

        assertEquals(CreditCardResult.Error(ErrorType.GENERIC), creditCard.getCreditCardURI())
    }

    @Test
    fun `a payment the gateway refuses without a coded reason is a generic error`() = runBlocking {
        // The test expects the backend's refusal for vendor-9 to be reported as ErrorType.GENERIC.
        remember(30.0, "vendor-9")

        assertEquals(CreditCardResult.Error(ErrorType.GENERIC), creditCard.getCreditCardURI())
    }
}
