/*
 * Checks the order history's list of the current account, tab by tab, against the orders the
 * rule's backend serves. Before each test, a user whose current account is acc-1 is added. Some
 * tests drive ClassifiedOrderViewModel and collect its paging data into a differ on the main
 * dispatcher. The others call ClassifiedOrderPagingSource.load directly for an explicit account,
 * page key and size. Main-dispatcher work runs only when awaitMain idles Robolectric's main
 * looper, so every wait goes through it.
 */
package com.dranero.android.orderhistory

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderListRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderPagingSource
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.models.orderlist.OrderListNoOrder
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderListModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.pagingDiffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order history's list by tab (open and completed orders) of the current account, from the
 * backend stand-in's order service, through the order-history module as the app loads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryTest {

    /**
     * The Koin graph of DataSourceDI with a backend; every helper below takes its dependencies
     * from app.koin.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * The view-model tests pass no account yet expect acc-1's orders, so they rely on this user;
     * acc-2 and acc-unknown are only reached through page().
     */
    @Before
    fun signedInWithAnAccount() = runBlocking {
        app.segmentReady()
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /**
     * Polls up to 250 rounds, idling the main looper each time, which runs coroutines launched on
     * Dispatchers.Main, then checking done; that is at least 5 s of sleeps before it fails.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep lets work on other threads, such as backend calls, advance between checks.
            Thread.sleep(20)
        }
        throw AssertionError("not done in time")
    }

    /** The cells of a tab as the list screen's paging adapter would hold them. */
    private fun ordersOfTab(viewModel: ClassifiedOrderViewModel, classification: Int): List<OrderListCell> {
        val differ = pagingDiffer<OrderListCell>()
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest cancels a pending submitData when a newer PagingData arrives, as a list
        // adapter would.
        scope.launch { viewModel.getOrders(classification).collectLatest { differ.submitData(it) } }
        try {
            // Returns as soon as anything is loaded, so only the first page is seen; a tab without
            // orders still passes through its no-order cell.
            awaitMain { differ.itemCount > 0 }
            return differ.snapshot().items
        } finally {
            // The collector is cancelled in finally, even on timeout, so it does not keep loading
            // into later tests.
            scope.cancel()
        }
    }

    private fun viewModel() = ClassifiedOrderViewModel(app.koin.get(), app.koin.get())

    /**
     * A fresh source for each call; the Refresh load uses page as its key (null means the first
     * page) and pageSize as its load size, with placeholders off.
     */
    private fun page(accountId: String, classification: Int, page: Int?, pageSize: Int) = runBlocking {
        ClassifiedOrderPagingSource(app.koin.get<ClassifiedOrderListRepository>(), accountId, classification, app.koin.get())
            .load(PagingSource.LoadParams.Refresh(page, pageSize, false))
    }

    @Test
    fun `the completed tab lists the account's finished orders newest first, and a tapped one opens its details`() {
        val viewModel = viewModel()

        val orders = ordersOfTab(viewModel, classification = 1).map { it as OrderListModel }

        assertEquals(listOf("HIS-000002", "HIS-000001"), orders.map { it.orderNumber })
        assertEquals(listOf(R.string.order_history_status_cancelled, R.string.order_history_status_delivered), orders.map { it.statusText })
        assertEquals(listOf(true, false), orders.map { it.isDeniedOrCanceled })
        assertTrue(orders[1].total, orders[1].total.contains("52.80"))

        // The collector is launched and started by one idle before the intent is sent, so first()
        // is already waiting for the effect.
        val opened = CoroutineScope(Dispatchers.Main).launch {
            val effect = viewModel.viewEffect.first()
            assertEquals(ClassifiedOrderViewModel.ViewEffect.NavigateToDetails("HIS-000001"), effect)
        }
        awaitMain { true }
        viewModel.sendIntent(ClassifiedOrderViewModel.ViewIntent.NavigateToDetails(orders[1].orderNumber))
        // The job completes only after first() has received the effect and the assertion above has
        // run.
        awaitMain { opened.isCompleted }
    }

    @Test
    fun `an order placed through the checkout is among the open orders, not the completed ones`() {
        val placed = app.koin.placeOrder()

        val open = ordersOfTab(viewModel(), classification = 0).map { it as OrderListModel }

        assertEquals(listOf(placed), open.map { it.orderNumber })
        assertEquals(R.string.order_history_status_placed, open.single().statusText)
        // The completed tab, read straight from the source, is unchanged by the new open order.
        val completed = (page("acc-1", 1, null, 20) as PagingSource.LoadResult.Page).data.map { (it as OrderListModel).orderNumber }
        assertEquals(listOf("HIS-000002", "HIS-000001"), completed)
    }

    @Test
    fun `pages follow one another until the service's last page`() {
        // With size 1: key null gives the newest order and nextKey 1; key 1 gives the older one
        // and no next key, so the list ends there.
        val first = page("acc-1", 1, null, 1) as PagingSource.LoadResult.Page
        val last = page("acc-1", 1, 1, 1) as PagingSource.LoadResult.Page

        assertEquals(listOf("HIS-000002"), first.data.map { (it as OrderListModel).orderNumber })
        assertEquals(1, first.nextKey)
        assertEquals(listOf("HIS-000001"), last.data.map { (it as OrderListModel).orderNumber })
        assertNull(last.nextKey)
    }

    @Test
    fun `an account without orders gets the no-order cell on its first page`() {
        // acc-2 has no open orders: its first page is the single no-order cell and ends the list.
        val result = page("acc-2", 0, null, 20) as PagingSource.LoadResult.Page

        assertTrue(result.data.single() is OrderListNoOrder)
        assertNull(result.nextKey)
    }

    @Test
    fun `the orders of an account the service does not know end in a load error`() {
        // An unknown account comes back as LoadResult.Error, not as a thrown exception.
        assertTrue(page("acc-unknown", 0, null, 20) is PagingSource.LoadResult.Error)
    }
}
