package com.dranero.android.crs

import android.app.Application
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ActivityChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLocator

/**
 * My requests' errors: a POC without tickets is reported as EMPTY (the screen's empty state), and a
 * failed request carries the backend's status.
 */
@RunWith(RobolectricTestRunner::class)
class TicketHistoryErrorsTest {

    private lateinit var backend: BackendStandIn
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        backend = BackendStandIn.start().also { NetworkSettings.baseUrl = it.baseUrl }
        System.setProperty("app.debug", "true")
        // The app starts once in this JVM (androidx.startup runs each initializer once a process).
        if (GlobalContext.getOrNull() == null) {
            ActivityChain.prepareDevice(application)
            Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        }
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    private val useCase by lazy { TicketHistoryUseCase(TicketHistoryRepository(ServiceLocator.ticketHistoryApi()), ProviderContext()) }

    private fun nextPage(): Pair<List<TicketHistoryModel>?, ResponseError?> = runBlocking {
        var tickets: List<TicketHistoryModel>? = null
        var error: ResponseError? = null
        useCase.listTicketHistories(onSuccess = { tickets = it }, onError = { error = it })
        tickets to error
    }

    @Test
    fun anEmptyHistoryAndARefusedRequestAreErrors() {
        shopFor("acc-2")
        val (none, empty) = nextPage()
        assertNull(none)
        assertEquals(ErrorStatusCode.EMPTY.code, empty!!.code)

        shopFor("acc-9")
        val (refused, error) = nextPage()
        assertNull(refused)
        assertEquals(404, error!!.code)
    }
}
