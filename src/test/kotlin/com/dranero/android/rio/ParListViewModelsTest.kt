/*
 * Gets each PAR list view model from the Koin graph and drives it directly, without a screen,
 * checking the results in the cart and in the list the repository reads back. awaitMain is the
 * shared wait: it alternates draining the main looper with short real sleeps, so that both
 * main-thread and background work progress, and fails after 10 s. cart and saved read current
 * state through runBlocking. loadedList waits for the list view model's Success state and returns
 * the model with its cells.
 */
package com.dranero.android.rio

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.rio.presentation.viewmodel.HEXAAddButtonToParListViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParListViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ParCellProps
import unnamed.ParList
import unnamed.Result5
import unnamed.RioRepository
import unnamed.UiState
import unnamed.ViewEvent

/**
 * The PAR list's view models as the app's start binds them (the Rio actions' modules in the SDK's
 * list), over the backend stand-in's list of acc-1 (lager PAR 4, cola 2, stout 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParListViewModelsTest {

    @get:Rule
    val app = SdkKoinRule(listOf(FirebaseConfigProviderDI.module), withBackend = true, environment = "PROD")

    @Before
    fun signedIn() {
        app.signIn("acc-1")
        app.segmentReady()
    }

    /** View models start on the main thread and load on a background one: runs both until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // A wall-clock deadline, because background work advances in real time and not with the
        // looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep gives background threads time to run between looper drains.
            Thread.sleep(20)
        }
        // Checked once more after the loop, so that a timeout fails here and not at a later cast.
        assertTrue(done())
    }

    private fun cart(): Map<String, Int> = runBlocking {
        // first() takes the flow's first emission, keyed by product id to quantity.
        app.koin.get<CartAlgoSellingService>().fetchAlgoSellingProducts().first().associate { it.id to it.quantity }
    }

    /**
     * Each call reads the list anew from the repository.
     */
    private fun saved(): ParList = runBlocking { app.koin.get<RioRepository>().getParList()!! }

    private fun loadedList(): Pair<HEXAParListViewModel, List<ParCellProps>> {
        val viewModel = app.koin.get<HEXAParListViewModel>()
        awaitMain { viewModel.parListState.value is Result5.Success }
        // This cast holds only because awaitMain passed, which requires the state to be Success.
        return viewModel to (viewModel.parListState.value as Result5.Success).data.items
    }

    @Test
    fun `a changed PAR value is what the card's quantifier shows and what the cart gets`() {
        val (viewModel, cells) = loadedList()

        // Increments cell 0 from lager's PAR of 4, and the returned props carry 5.
        val props = viewModel.incrementQuantity(4, cells[0])

        assertEquals(5, props.tapQuantifierProps.quantity)
        // Adds the item to the cart; the cart then holds the changed 5 rather than the PAR of 4.
        viewModel.addParItem(cells[0].parItem)
        awaitMain { cart().isNotEmpty() }
        assertEquals(5, cart()[cells[0].parItem.id])
    }

    @Test
    fun `the edit list saves a changed PAR value and PAR levels turned off`() {
        val viewModel = app.koin.get<HEXAParEditListViewModel>()
        awaitMain { viewModel.cellState.value is UiState.Content }
        val cells = (viewModel.cellState.value as UiState.Content).data.items

        // Sets cell 1, cola, from 2 to 7, while lager's 4 and stout's 1 stay.
        viewModel.setQuantity(7, cells[1])
        viewModel.setParEnabled(false)
        viewModel.saveParList()
        // Waits for any event to arrive, then checks that it is Success.
        awaitMain { viewModel.events.value != null }

        assertEquals(ViewEvent.Success(Unit), viewModel.events.value)
        assertEquals(false, saved().parEnabled)
        assertEquals(listOf(4, 7, 1), saved().items.map { it.parValue })
    }

    @Test
    fun `turning PAR levels on with none set asks to confirm before saving`() {
        val viewModel = app.koin.get<HEXAParEditListViewModel>()
        awaitMain { viewModel.cellState.value is UiState.Content }
        val cells = (viewModel.cellState.value as UiState.Content).data.items
        // Every cell is set to 0, with PAR levels left as they were loaded.
        cells.forEach { viewModel.setQuantity(0, it) }

        // With every value at 0, going back shows the confirm dialog instead of saving.
        viewModel.onBackPressed()

        assertTrue(viewModel.confirmDialogVisible.value)
    }

    @Test
    fun `the product page's button adds a product to the list`() {
        val viewModel = app.koin.get<HEXAAddButtonToParListViewModel>()

        // sku-ipa-6 is not in acc-1's three-item list before this call.
        viewModel.addItemToParList("sku-ipa-6")
        awaitMain { viewModel.addItemResultLiveData.value is Result5.Success }

        // saved() runs twice as separate reads; the new item's id is taken from the stored list
        // and checked with containsItem.
        assertTrue(viewModel.containsItem(saved(), saved().items.first { it.platformId == "sku-ipa-6" }.id))
    }
}
