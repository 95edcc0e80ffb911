/*
 * Calls TicketHistoryUseCase directly and turns its two callbacks into a pair of page and error.
 * The current account in the user database decides which history is fetched, so shopFor runs first
 * in each test. The one shared use case keeps the paging position, so each nextPage() after the
 * first returns the following page. A call is expected to set just one side of the pair.
 */
package com.dranero.android.crs

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLocator

/**
 * My requests: the ticket history of the POC the user shops for, from the backend stand-in on
 * loopback, through the app's service factory as the app's start builds it; a POC without tickets is
 * reported as EMPTY (the screen's empty state), and a failed request carries the backend's status.
 */
@RunWith(RobolectricTestRunner::class)
class TicketHistoryTest {

    @get:Rule
    val app = AppStartRule()

    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    /**
     * One lazily built use case serves all calls in a test, which is what lets successive nextPage
     * calls advance.
     */
    private val useCase by lazy { TicketHistoryUseCase(TicketHistoryRepository(ServiceLocator.ticketHistoryApi()), ProviderContext()) }

    private fun nextPage(): Pair<List<TicketHistoryModel>?, ResponseError?> = runBlocking {
        var tickets: List<TicketHistoryModel>? = null
        var error: ResponseError? = null
        // Both callbacks are expected to have run by the time listTicketHistories returns, since
        // the pair is built on the next line.
        useCase.listTicketHistories(onSuccess = { tickets = it }, onError = { error = it })
        tickets to error
    }

    @Test
    fun listsTheCurrentPocsTicketsPageByPage() {
        shopFor("acc-1")

        val (first, firstError) = nextPage()
        // The error's cause becomes the failure message, so a failed first page shows why.
        assertNull(firstError?.cause?.toString(), firstError)
        assertEquals(listOf("tk-101", "tk-102", "tk-103", "tk-104", "tk-105"), first!!.map { it.id })
        assertEquals("Missing items in my order", first[0].subject)
        assertEquals(true, first[0].hasNewComment)

        // The second call on the same use case yields the remaining two tickets: five on the first
        // page, then two.
        assertEquals(listOf("tk-106", "tk-107"), nextPage().first!!.map { it.id })
    }

    @Test
    fun anEmptyHistoryAndARefusedRequestAreErrors() {
        shopFor("acc-2")
        val (none, empty) = nextPage()
        assertNull(none)
        // An account without tickets comes through onError with ErrorStatusCode.EMPTY's code, and
        // onSuccess is never called.
        assertEquals(ErrorStatusCode.EMPTY.code, empty!!.code)

        shopFor("acc-9")
        val (refused, error) = nextPage()
        assertNull(refused)
        // For acc-9 the backend's 404 comes through as the error's code.
        assertEquals(404, error!!.code)
    }
}
