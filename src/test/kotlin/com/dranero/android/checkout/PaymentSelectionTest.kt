package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cartcheckout.commons.core.CoroutineContextProvider2
import com.dranero.android.checkout.paymentselection.domain.useCase.PaymentSelectionUseCaseImpl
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
import unnamed.AppLogger
import unnamed.RequestResult

/**
 * The payment selection's use case over the data layer's payment methods (as the app's Koin graph
 * builds them) and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSelectionTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    private val useCase by lazy {
        PaymentSelectionUseCaseImpl(app.koin.get<PaymentMethodRepository>(), CoroutineContextProvider2(), AppLogger())
    }

    @Test
    fun `a payment method of the vendor's list is picked and read back as the vendor's choice`() = runBlocking {
        val methods = (useCase.getAllPaymentMethodsHexa("acc-1", "vendor-1") as RequestResult.Success).data
        assertEquals(listOf("CASH", "BANK_SLIP", "CREDIT_CARD"), methods.map { it.paymentMethod })
        assertEquals(listOf(false, false, true), methods.map { it.hasExternalIntegration })
        assertNull(useCase.getSelectedPaymentMethod("vendor-1"))

        useCase.saveSelectedPaymentMethod("vendor-1", "BANK_SLIP")

        val chosen = useCase.getSelectedPaymentMethod("vendor-1")!!
        assertEquals("bank-slip", chosen.vendorPaymentMethod)
        assertEquals(14, chosen.paymentTerm)
    }

    @Test
    fun `a vendor the account has no contract with gives an error and nothing to pick`() = runBlocking {
        assertTrue(useCase.getAllPaymentMethodsHexa("acc-1", "vendor-9") is RequestResult.Error)
        assertEquals(PaymentSelectionState.Error, useCase.getAllPaymentMethods("acc-1", "vendor-9"))

        useCase.saveSelectedPaymentMethod("vendor-9", "CASH")

        assertNull(useCase.getSelectedPaymentMethod("vendor-9"))
    }
}
