/*
 * Builds PaymentGatewayUseCaseImpl by hand over Koin's data-source dependencies and an
 * IdentityVerificationCodeUseCase. A user whose current account is acc-1 is stored before each
 * test. The bank-transfer case expects a SuccessWithSSO URL under the backend's payments/sessions/
 * path and a six-digit code. The refused case, with no invoice id, an empty bank and vendor-9,
 * expects Idle.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.paymentselection.domain.useCase.paymentgateway.impl.PaymentGatewayUseCaseImpl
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
import unnamed.IdentityVerificationCodeUseCase
import unnamed.UrlResult

/**
 * The payment selection's gateway step: a bank transfer opened at the gateway through the data
 * layer and the backend stand-in, signed on with the user's one-time code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentGatewayUseCaseTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        // Stores user-1 with acc-1 as its current multi-contract account.
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /**
     * A getter, so each access builds a new use case from Koin's current instances.
     */
    private val gateway get() = PaymentGatewayUseCaseImpl(app.koin.get(), IdentityVerificationCodeUseCase(app.koin.get(), app.koin.get()))

    @Test
    fun `a bank transfer opens the gateway's page with the user's one-time sign-on code`() = runBlocking {
        val result = gateway.getPaymentGatewayUri("inv-1", "acc-1", "BANK_TRANSFER", "bank-x", "vendor-1")

        // The cast fails the test with a ClassCastException for any other result, and smart-casts
        // result for the checks below.
        result as UrlResult.SuccessWithSSO
        assertTrue(result.url.startsWith("${app.backend.baseUrl}payments/sessions/"))
        // The code must be exactly six digits.
        assertTrue(result.code.matches(Regex("\\d{6}")))
    }

    @Test
    fun `a payment the gateway refuses leaves the page idle`() = runBlocking {
        // A refusal comes back as Idle rather than as a thrown error.
        assertEquals(UrlResult.Idle, gateway.getPaymentGatewayUri(null, "acc-1", "BANK_TRANSFER", "", "vendor-9"))
    }
}
