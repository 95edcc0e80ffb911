/*
 * Exercises TicketDetailsRepository together with the history use case, to show that reading
 * details changes what the history then reports, and that a sent message is read back on a later
 * fetch. The order inside the single test matters. The unread check must come before the first
 * retrieval, the second history check after it, and the comment check after sendMessage. Results
 * are unwrapped by casting ApiResult to Success or Fail, so a result of the other kind fails the
 * test.
 */
package com.dranero.android.crs

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.PublicComments
import unnamed.SendMessageModel
import unnamed.ServiceLocator

/**
 * A ticket's details: its information and its public comments, oldest first, from the backend stand-in
 * on loopback; opening them marks the agent's unread reply read, so the history no longer flags the
 * ticket; a reply of the customer becomes its latest comment; an unknown ticket is an error.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailsTest {

    @get:Rule
    val app = AppStartRule()

    private val repository by lazy {
        TicketDetailsRepository(ServiceLocator.ticketDetailsApi(), ServiceLocator.ticketPublicCommentsApi())
    }

    /**
     * Adds the user for acc-1 on every call and returns the first entry of the first page. It
     * builds a new use case each time because repeated calls on one use case move on to the next
     * page, as the history test shows.
     */
    private fun firstTicketOfHistory(): TicketHistoryModel = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        var first: TicketHistoryModel? = null
        TicketHistoryUseCase(TicketHistoryRepository(ServiceLocator.ticketHistoryApi()), ProviderContext())
            .listTicketHistories(onSuccess = { first = it.first() }, onError = { throw it })
        first!!
    }

    @Test
    fun detailsShowTheCommentsAndOpeningThemMarksThemRead() = runBlocking {
        assertTrue(firstTicketOfHistory().hasNewComment)

        val details = repository.retrieveTicketDetails("tk-101") as ApiResult.Success
        // Destructuring gives the comments first and the ticket second.
        val (comments, ticket) = details.data
        assertEquals("Missing items in my order", ticket.title)
        assertEquals(listOf("ord-1001"), ticket.fields.map { it.value })
        assertEquals(
            listOf("Two cases of ord-1001 are missing.", "We are checking with the warehouse; the cases go out with your next delivery."),
            (comments as PublicComments).comments.map { it.body }
        )
        // The same first ticket no longer has hasNewComment after the fetch, so the retrieval
        // marked the agent's reply read.
        assertFalse(firstTicketOfHistory().hasNewComment)

        // sendMessage's Success carries a Boolean, which must be true for the message to count as
        // sent.
        assertTrue((repository.sendMessage(SendMessageModel("Thanks, see you Thursday"), "tk-101") as ApiResult.Success).data)
        val again = (repository.retrieveTicketDetails("tk-101") as ApiResult.Success).data.first as PublicComments
        assertEquals("Thanks, see you Thursday", again.comments.last().body)
        // agent false marks the new last comment as the customer's own, not an agent reply.
        assertFalse(again.comments.last().agent)

        // An unknown id comes back as Fail, and its exception carries the HTTP code 404.
        assertEquals(404, (repository.retrieveTicketDetails("tk-999") as ApiResult.Fail).exception.code)
    }
}
