/*
 * Checks the verification-code repository against the backend that SdkKoinRule starts with
 * withBackend = true. A known user gets six-digit codes that differ from one call to the next. An
 * unknown user gets an HTTP 404, raised as a retrofit HttpException.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository.IdentifyVerificationCodeRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class IdentityVerificationCodeTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Test
    fun `the signed-in user gets a new one-time code each time`() = runBlocking {
        val repository = app.koin.get<IdentifyVerificationCodeRepository>()
        assertTrue(repository.isEnabled())

        // Two calls in a row, so the test shows that each request yields a new code rather than
        // returning the previous one.
        val first = repository.getVerificationCode("user-1").verificationCode
        val second = repository.getVerificationCode("user-1").verificationCode

        assertTrue(first.matches(Regex("\\d{6}")))
        assertNotEquals(first, second)
        // Also expects the customer-support landing page flag in MyAccountRepository's configs to
        // read false.
        assertEquals(false, app.koin.get<MyAccountRepository>().configs.androidCustomerSupportLandingPageEnabled)
    }

    @Test
    fun `an unknown user gets no code`() {
        // assertThrows takes a plain lambda, so runBlocking runs the suspend call inside it.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.koin.get<IdentifyVerificationCodeRepository>().getVerificationCode("nobody") }
        }
        assertEquals(404, error.code())
    }
}
