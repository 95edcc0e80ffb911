/*
 * Checks how OverviewInteractor maps data-source exceptions to error types. failingWith builds an
 * interactor whose data source throws the given error from both calls. The test expects each
 * failure to come back as an ErrorResult value rather than being thrown: a SocketTimeoutException
 * from getMultipleCarts gives INTERNET_ERROR, and an IllegalStateException from getCartOverview
 * gives GENERIC.
 */
package com.dranero.android.cart

import android.app.Application
import com.dranero.android.cart.core.TypeErrorResponse
import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.Overview
import com.dranero.android.cart.usecase.OverviewInteractor
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CartDataSource
import unnamed.CartResult
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverviewInteractorTest {

    private fun failingWith(error: Throwable) = OverviewInteractor(
        object : CartDataSource {
            override suspend fun getMultiCart(): MultiCart = throw error
            override suspend fun getOverview(): Overview = throw error
        },
        CartCheckoutDispatcherProvider()
    )

    @Test
    fun `a network failure comes back as an internet error, any other as a generic one`() = runBlocking {
        // The cast fails the test if any other CartResult comes back.
        val offline = failingWith(SocketTimeoutException("timeout")).getMultipleCarts() as CartResult.ErrorResult
        assertEquals(TypeErrorResponse.INTERNET_ERROR, offline.type)

        val broken = failingWith(IllegalStateException("bad answer")).getCartOverview() as CartResult.ErrorResult
        assertEquals(TypeErrorResponse.GENERIC, broken.type)
    }
}
