/*
 * Drives HistoryViewModel through refreshHistories and loadMore and collects what its viewState
 * posts for each action. The await extension does the work. It observes viewState and refreshing
 * forever, runs the action, then drains the main looper until refreshing turns false, and returns
 * the SUCCESS data seen in the meantime. The signed-in account decides which history loads, so
 * signIn runs before each view model is built.
 */
package com.dranero.android.crs

import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.FlowState
import com.dranero.android.crs.features.history.viewmodel.HistoryViewModel
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ticket history's states as its view model posts them (on the support modules as the app loads
 * them and the backend stand-in): the POC's requests page by page, newest first, nothing more past the
 * last page, a refresh from the first page again; a POC without requests is the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class TicketHistoryScreenStateTest {

    @get:Rule
    val app = AppStartRule()

    private fun HistoryViewModel.await(action: () -> Unit): List<TicketHistoryModel> {
        val shown = mutableListOf<TicketHistoryModel>()
        var done = false
        // Every SUCCESS post is appended, so an action that posts more than once returns its pages
        // joined. data!! assumes that a SUCCESS always carries data.
        val observer = androidx.lifecycle.Observer<FlowState<List<TicketHistoryModel>>> {
            if (it.status == FlowState.Status.SUCCESS) shown += it.data!!
        }
        // Completion is the first false seen on refreshing after the action starts.
        val refreshing = androidx.lifecycle.Observer<Boolean> { if (!it) done = true }
        viewState.observeForever(observer)
        this.refreshing.observeForever(refreshing)
        // Reset after subscribing because observeForever delivers the current values at once. A
        // leftover SUCCESS, or a false already held by refreshing from the previous action, would
        // otherwise count for this one.
        shown.clear()
        done = false
        action()
        // Up to 250 rounds, 20 ms apart. Each round idles the main looper so that posted values
        // reach the observers.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done) {
                // Both observers are removed before returning, so the next await does not stack a
                // second pair on the same LiveData.
                viewState.removeObserver(observer); this.refreshing.removeObserver(refreshing)
                return shown
            }
            Thread.sleep(20)
        }
        throw AssertionError("no page in time")
    }

    private fun signIn(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    @Test
    fun pagesThenNothingMoreRefreshStartsAgainAndNoRequestsIsEmpty() {
        signIn("acc-1")
        val viewModel = HistoryViewModel(GlobalContext.get().get(), ProviderContext())
        val first = viewModel.await { viewModel.refreshHistories() }
        assertEquals(listOf("tk-101", "tk-102", "tk-103", "tk-104", "tk-105"), first.map { it.id })
        val second = viewModel.await { viewModel.loadMore() }
        assertEquals(listOf("tk-106", "tk-107"), second.map { it.id })
        // Past the last page, loadMore still ends with refreshing false but adds no tickets, so
        // the collected list is empty.
        assertEquals(emptyList<TicketHistoryModel>(), viewModel.await { viewModel.loadMore() })
        // A refresh starts again at the first page and yields the same five tickets as the first
        // call.
        assertEquals(first, viewModel.await { viewModel.refreshHistories() })

        signIn("acc-2")
        val none = HistoryViewModel(GlobalContext.get().get(), ProviderContext())
        none.await { none.refreshHistories() }
        // A history without requests ends in ERROR with an error set, not in SUCCESS with an empty
        // list.
        assertEquals(FlowState.Status.ERROR, none.viewState.value?.status)
        assertFalse(none.viewState.value?.error == null)
    }
}
