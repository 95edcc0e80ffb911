/*
 * Submits a request, takes the first entry of the history, and opens it through the navigation
 * helper the way the history does. It then reads three text views of the activity that results.
 * The first history item goes to openTicketDetails together with its id. The intent it starts is
 * followed by ActivityChain until a TicketDetailsActivity is running. The user row is added before
 * the submit and the listing, inside the same blocking block.
 */
package com.dranero.android.crs

import android.app.Activity
import android.widget.TextView
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.util.formatDateTime
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsTicketSubmissionNetworkDataSource
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.navigation.ticketdetails.TicketDetailsNavigation
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountData
import unnamed.ServiceLocator
import unnamed.SupportTicketRequest
import unnamed.TicketRepository
import unnamed.TicketSubmitter
import unnamed.UserData

/**
 * A request just sent, opened as the history opens a ticket (TicketDetailsNavigation): its
 * number, subject and last update, as the backend stand-in answers them.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailsScreenTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun aSentRequestsDetailsOpen() {
        val newest: TicketHistoryModel = runBlocking {
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
            // Submits for category 1, sub-category 12, with no fields; the screen's subject check
            // below expects that sub-category's name.
            TicketSubmitter(TicketRepository(DynamicFormsTicketSubmissionNetworkDataSource(ServiceLocator.dynamicFormsApi())))
                .submitTicket(SupportTicketRequest(UserData("user-1", "Ana", null), AccountData("acc-1", "Bar Ana"), 1, 12,
                    "Three bottles broke in the crate", emptyList(), null, null, null, ""))
            var first: TicketHistoryModel? = null
            // The first history item is taken as the request just sent, so the test depends on the
            // history listing newest first. onError rethrows, which fails the test.
            GlobalContext.get().get<TicketHistoryUseCase>().listTicketHistories(onSuccess = { first = it.first() }, onError = { throw it })
            first!!
        }

        // A bare Activity serves only as the launcher; shadowOf(host).nextStartedActivity then
        // picks up the intent that openTicketDetails started from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TicketDetailsNavigation.openTicketDetails(host, newest, newest.id)
        // If runUntil returns no details activity, the !! fails the test.
        val screen = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(TicketDetailsActivity::class.java)!!

        // The toolbar shows the part of the id after its first hyphen, formatted into
        // ticket_details_toolbar_title; an id tk-101 would give 101.
        assertEquals(screen.getString(R.string.ticket_details_toolbar_title, newest.id.substringAfter('-')),
            screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // errorText is the view that carries the ticket's subject on this screen.
        assertEquals("Damaged products", screen.findViewById<TextView>(R.id.errorText).text.toString())
        // Built with the same formatDateTime the app uses, so the expected text follows updateDate
        // rather than a fixed string.
        assertEquals(screen.getString(R.string.last_updated_status, formatDateTime(newest.updateDate)),
            screen.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
