/*
 * Checks PaymentMethodRepository: it lists a vendor's payment methods from the backend and saves
 * and reads the chosen method per vendor. A vendor that has no contract with the account gives
 * HTTP 409, raised as an HttpException.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Test
    fun `the vendor's payment methods are listed and one is chosen`() = runBlocking {
        val repository = app.koin.get<PaymentMethodRepository>()

        val methods = repository.getAll("acc-1", "vendor-1")
        // The backend's order is kept. Only CREDIT_CARD, the last method, is checked for external
        // integration.
        assertEquals(listOf("CASH", "BANK_SLIP", "CREDIT_CARD"), methods.map { it.paymentMethod })
        assertEquals(true, methods.last().paymentMethodMetadata.paymentMethodBeesInformation.hasExternalIntegration)

        repository.saveSelected("vendor-1", "BANK_SLIP")
        // Read through a second Koin lookup. The saved BANK_SLIP method comes back with
        // paymentTerm 14.
        assertEquals(14, app.koin.get<PaymentMethodRepository>().getSelected("vendor-1").value?.paymentTerm)

        // CHEQUE is not among the vendor's methods, so saving it leaves no method selected for
        // vendor-1.
        repository.saveSelected("vendor-1", "CHEQUE")
        assertNull(repository.getSelected("vendor-1").value)
    }

    @Test
    fun `a vendor the account has no contract with offers no payment methods`() {
        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.koin.get<PaymentMethodRepository>().getAll("acc-1", "vendor-9") }
        }
        assertEquals(409, error.code())
    }
}
