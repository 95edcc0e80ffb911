/*
 * Checks PaymentGatewayRepository's bank-transfer and card requests against the backend from
 * SdkKoinRule. A bank transfer carries all its details in the request model. A card payment takes
 * only the account id and reads the rest from the PaymentMemory saved through
 * PaymentMemoryProvider, so that memory must be saved first. A missing memory gives HTTP 400, and
 * a vendor without a contract gives 409.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.payment.models.paymentmemory.PaymentMemory
import com.dranero.android.beesdatasource.datasource.payment.providers.PaymentMemoryProvider
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.models.banktransfer.BankTransferRequestModel
import com.dranero.android.beesdatasource.datasource.paymentgateway.domain.repository.PaymentGatewayRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentGatewayTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Test
    fun `a bank transfer opens the gateway's payment page`() = runBlocking {
        val response = app.koin.get<PaymentGatewayRepository>().postBankTransferWebview(
            BankTransferRequestModel("acc-1", "BANK_TRANSFER", "vendor-1", "bank-x", "inv-1")
        )

        // The session path follows the backend's base URL directly, and the provider bank-x is
        // echoed back in the response.
        assertTrue(response.uri.startsWith("${app.backend.baseUrl}payments/sessions/"))
        assertEquals("bank-x", response.provider)
    }

    @Test
    fun `a card payment of the payment in memory returns to the configured pages`() = runBlocking {
        app.koin.get<PaymentMemoryProvider>().savePaymentMemory(
            PaymentMemory(paymentMethod = "CREDIT_CARD", totalAmount = 22.5, paymentProvider = "cards", vendorId = "vendor-1")
        )

        // Only the account id is passed; the provider cards and vendor-1 come from the memory
        // saved above.
        val response = app.koin.get<PaymentGatewayRepository>().postCreditCardOnline("acc-1")

        assertEquals("cards", response.provider)
        // The redirect pages are in neither the request nor the memory, so the response takes them
        // from configuration.
        assertEquals("app://payment/success", response.redirect?.redirectSuccess)
        assertEquals("app://payment/cancel", response.redirect?.redirectCancel)
    }

    @Test
    fun `a card payment without a payment in memory is refused`() {
        val error = assertThrows(HttpException::class.java) {
            // The same call as above, but no payment memory has been saved in this test.
            runBlocking { app.koin.get<PaymentGatewayRepository>().postCreditCardOnline("acc-1") }
        }
        assertEquals(400, error.code())
    }

    @Test
    fun `a bank transfer to a vendor the account has no contract with is refused`() {
        val error = assertThrows(HttpException::class.java) {
            // vendor-9 has no contract with acc-1, so the request is refused with 409 Conflict.
            runBlocking {
                app.koin.get<PaymentGatewayRepository>().postBankTransferWebview(
                    BankTransferRequestModel("acc-1", "BANK_TRANSFER", "vendor-9", null, "inv-1")
                )
            }
        }
        assertEquals(409, error.code())
    }
}
