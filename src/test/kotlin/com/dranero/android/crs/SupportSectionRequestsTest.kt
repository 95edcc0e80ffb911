/*
 * Collects the support section's requests summary from the use case's flow and checks how opening
 * tickets and switching accounts change it. The use case is assembled by hand from the network
 * data source over ServiceLocator's dynamic forms and Zendesk APIs. shopFor sets the user whose
 * current account the summary is read for. myRequests must be called after shopFor, and again
 * after each ticket is opened, since each call collects a fresh snapshot. Opening details through
 * TicketDetailsRepository is what the test expects to clear the new-comment flag.
 */
package com.dranero.android.crs

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.section.CustomerSupportSectionNetworkDataSource
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.SupportSectionRequestsItem

/**
 * The support section's "My requests" link: the POC's summary from the backend stand-in on loopback,
 * loading first; the POC has new comments while one of its tickets has an unread reply (until each such
 * ticket's details are opened); a POC without tickets has no requests.
 */
@RunWith(RobolectricTestRunner::class)
class SupportSectionRequestsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Lazy, so ServiceLocator is first asked for its APIs inside a test, after AppStartRule has
     * run, not while the test class is being constructed.
     */
    private val useCase by lazy {
        CustomerSupportSectionUseCase(
            CustomerSupportSectionRepository(
                CustomerSupportSectionNetworkDataSource(ServiceLocator.dynamicFormsApi(), ServiceLocator.zendeskApi())
            )
        )
    }

    /**
     * Adds user-1 with the given current account; the acc-2 step below relies on the summary
     * following the account most recently added here.
     */
    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    /** The statuses the section's link goes through, and the summary it ends with. */
    private fun myRequests(): Pair<List<StatusResource>, SupportSectionRequestsItem?> {
        // Every emission is kept, so the caller can check the whole status sequence, such as
        // LOADING followed by SUCCESS, and not only the final value.
        val seen = mutableListOf<Resource<SupportSectionRequestsItem>>()
        // Under Robolectric the main dispatcher runs on the paused main looper, so the collection
        // only moves forward while idle() is being called below.
        val job = CoroutineScope(Dispatchers.Main.immediate).launch {
            useCase.hasRequestsOrNewComments().collect { seen += it }
        }
        // Up to 250 rounds with a 20 ms sleep each, roughly five seconds, before the
        // AssertionError is thrown.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.any { it.statusResource != StatusResource.LOADING }) {
                // Cancelled once any non-loading status has arrived, so this collection stops and
                // the next call to myRequests starts a new one; the payload returned is that of
                // the last emission.
                job.cancel()
                return seen.map { it.statusResource } to seen.last().payload
            }
            Thread.sleep(20)
        }
        throw AssertionError("no summary in time")
    }

    @Test
    fun aNewCommentUntilTheTicketIsOpenedAndNoRequestsWithoutTickets() {
        shopFor("acc-1")
        val (statuses, summary) = myRequests()
        assertEquals(listOf(StatusResource.LOADING, StatusResource.SUCCESS), statuses)
        assertEquals(SupportSectionRequestsItem(hasRequests = true, hasNewComments = true), summary)

        val details = TicketDetailsRepository(ServiceLocator.ticketDetailsApi(), ServiceLocator.ticketPublicCommentsApi())
        // tk-101 is opened first, and the flag stays set: another ticket still has an unread
        // reply.
        runBlocking { details.retrieveTicketDetails("tk-101") }
        assertEquals(SupportSectionRequestsItem(hasRequests = true, hasNewComments = true), myRequests().second)
        // Only after tk-105 is also opened are no unread replies left, so hasNewComments becomes
        // false while hasRequests stays true.
        runBlocking { details.retrieveTicketDetails("tk-105") }
        assertEquals(SupportSectionRequestsItem(hasRequests = true, hasNewComments = false), myRequests().second)

        // acc-2 has no tickets, so both flags are false.
        shopFor("acc-2")
        assertEquals(SupportSectionRequestsItem(hasRequests = false, hasNewComments = false), myRequests().second)
    }
}
