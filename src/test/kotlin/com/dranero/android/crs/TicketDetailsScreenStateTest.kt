/*
 * Builds the ticket-details view model straight from the Koin graph and polls its LiveData until a
 * load ends, then checks the posted title, secondary-action state, status resource and error. A
 * user with an account is written to the user database and the remote config flags are set before
 * any view model loads, because the load happens inside open(). Each ticket gets a fresh view
 * model. Async status is not fetched here; it is pushed by hand with postAsyncStatus.
 */
package com.dranero.android.crs

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.FlowState
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ticket's details screen state as its view model posts it (on the support modules as the app
 * loads them and the backend stand-in): the ticket loaded, an open ticket takes a reply while a
 * closed one does not, the status line by the processing status, an unknown ticket an error.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailsScreenStateTest {

    @get:Rule
    val app = AppStartRule()

    private fun flags() {
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"publicCommentsEnabled": true, "asyncStatusEnabled": true, "secondaryActionEnabled": true}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }

    private fun open(ticketId: String): TicketDetailsViewModel {
        // Built directly rather than through a ViewModelProvider, with its first dependency
        // resolved by type from Koin and a fresh ProviderContext. ticketId is set before
        // fetchTicketDetails, which loads that ticket.
        val viewModel = TicketDetailsViewModel(GlobalContext.get().get(), ProviderContext())
        viewModel.ticketId = ticketId
        viewModel.fetchTicketDetails()
        // Polls up to 250 rounds, 20 ms apart, so about five seconds plus idling. Each round
        // drains the main looper so posted values land. The loop stops on SUCCESS or ERROR; a null
        // state or any other status keeps it waiting.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = viewModel.ticketDetailsState.value?.status
            if (status == FlowState.Status.SUCCESS || status == FlowState.Status.ERROR) return viewModel
            Thread.sleep(20)
        }
        throw AssertionError("no details in time")
    }

    @Test
    fun openTicketTakesAReplyClosedOneDoesNotUnknownIsAnError() {
        runBlocking {
            // addUser suspends, hence the runBlocking. The user row exists before any view model
            // loads, so a current account is present when the load runs.
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        flags()

        val open = open("tk-101")
        assertEquals("Missing items in my order", open.ticketDetailsState.value?.data?.first?.title)
        // An open ticket posts FLOW_SECONDARY on secondaryAction, while tk-103 below posts
        // FLOW_PRIMARY. The test tells a ticket that takes a reply from one that does not by this
        // difference alone.
        assertEquals(FlowState.Status.FLOW_SECONDARY, open.secondaryAction.value?.status)
        // PENDING maps to statusPending and sets isPending to true, and CLOSED maps to
        // statusGroup. Each value is read right after its call, without draining the looper.
        open.postAsyncStatus("PENDING")
        assertEquals(R.string.statusPending, open.asyncStatusRes.value)
        assertEquals(true, open.isPending.value)
        open.postAsyncStatus("CLOSED")
        assertEquals(R.string.statusGroup, open.asyncStatusRes.value)

        assertEquals(FlowState.Status.FLOW_PRIMARY, open("tk-103").secondaryAction.value?.status)

        // An unknown ticket ends the polling with ERROR rather than running into the timeout.
        assertEquals(FlowState.Status.ERROR, open("tk-999").ticketDetailsState.value?.status)
    }
}
