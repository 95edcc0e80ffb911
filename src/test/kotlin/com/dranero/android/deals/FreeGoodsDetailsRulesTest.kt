/*
 * Drives a FreeGoodsDetailsComposeViewModel through the screen events a screen would send, over a
 * Koin graph with the backend and the app's deals cart. The view model is wired by hand, with most
 * of its parts taken from Koin. Before each test, setup signs in and then waits on segment
 * readiness. The test preloads the promotion and sends Idle, then waits for a Success state. It
 * raises the quantity, waits for the cell to read 3, presses add, and polls the cart until the
 * item is there with that quantity.
 */
package com.dranero.android.deals

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.deals.di.mappers
import com.dranero.android.deals.features.commonsmappers.di.getCommonsMappersModule
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsArgs
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsComposeViewModel
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenEvent
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenPropsMapper
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenState
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AddQuantifierMapper
import unnamed.DealsCartRepository
import unnamed.CoroutinesDispatcherProvider
import unnamed.FreeGoodsDetailsScreenProps
import unnamed.GetQuantifierStateUseCase
import unnamed.HasOutOfStockMessage
import unnamed.InputStateUseCase
import unnamed.OneProvider
import unnamed.ProductCellMapper
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.ValidateQuantityUseCase

/**
 * The Compose free goods details over the backend's promotions and the app's cart: the free good
 * opens with its item, the goods it gives and its table of steps; the quantity picked goes to the
 * cart with the add button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeGoodsDetailsRulesTest {

    /**
     * This graph adds the segment, mappers and commons mappers modules to the ones the cell tests
     * use. Each koin.get() in viewModel() must find its type here.
     */
    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseDomainDI.getModules() + BrowseCommonsDI.modules + getSegmentModules() +
            CollectionsDI.module + mappers + getCommonsMappersModule(),
        withBackend = true
    )

    @Before
    fun signIn() {
        app.signIn()
        // Runs after signIn and before any view model is built.
        app.segmentReady()
    }

    /**
     * Builds a fresh view model on each call. Each koin.get() is resolved by the type of the
     * constructor parameter it fills.
     */
    private fun viewModel(): FreeGoodsDetailsComposeViewModel {
        val koin = app.koin
        val validate = ValidateQuantityUseCase()
        // One OneProvider is shared by the adjuster and the decrementer, so raising and lowering
        // use the same step.
        val step = OneProvider()
        val quantifier = AddQuantifierMapper(InputStateUseCase(), GetQuantifierStateUseCase(), HasOutOfStockMessage())
        // This is a second HasOutOfStockMessage instance, separate from the one inside the
        // quantifier mapper.
        val cells = ProductCellMapper(koin.get(), HasOutOfStockMessage(), koin.get(), quantifier, koin.get(), koin.get())
        return FreeGoodsDetailsComposeViewModel(
            koin.get(),
            QuantityAdjuster(StepQuantityAdjuster(step), StepQuantityDecrementer(step), validate),
            koin.get(), koin.get(), koin.get(),
            FreeGoodsDetailsScreenPropsMapper(koin.get(), cells, koin.get(), koin.get(), koin.get()),
            CoroutinesDispatcherProvider(),
            koin.get(),
            DealCartInteractionTracker(koin.get()),
            koin.get()
        )
    }

    @Test
    fun `a free good opens with its goods and steps and the quantity picked goes to the cart`() {
        val viewModel = viewModel()
        // Points the details at promo-cola-freegood.
        val args = FreeGoodsDetailsArgs(0, "Deals", null, "promo-cola-freegood", 0, 1, "Free Goods Details")

        // OnPreLoad hands over the args and Idle follows. The state is read only once
        // promotionProps is set.
        viewModel.onEvent(FreeGoodsDetailsScreenEvent.OnPreLoad(args))
        viewModel.onEvent(FreeGoodsDetailsScreenEvent.Idle)
        val opened = await(viewModel) { it.promotionProps != null }

        assertEquals("sku-cola-12", opened.promotionProps?.id)
        // There is one good given, the tonic, and one table step from 3. No condition items are
        // produced.
        assertEquals(listOf("Tonic 6-pack"), opened.items?.map { it.titleProps.value })
        assertEquals(listOf("3+"), opened.tableItems?.map { it.quantity.value })
        assertEquals(null, opened.conditionItems)

        // Sends OnValueUp with 2 and the current cell. The wait below expects the cell to read 3
        // afterwards.
        viewModel.onEvent(FreeGoodsDetailsScreenEvent.OnValueUp(2, opened.promotionProps!!))
        val picked = await(viewModel) { it.promotionProps?.quantity == 3 }
        // Adds 3, the quantity the cell now shows.
        viewModel.onEvent(FreeGoodsDetailsScreenEvent.OnButtonClicked(3, picked.promotionProps!!))

        // Polls the cart up to 250 times, 20 ms apart. It returns as soon as sku-cola-12 is there
        // with exactly 3. Any other count keeps it waiting until error() ends the test.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val cart = runBlocking { app.koin.get<DealsCartRepository>().getCartItems().first() }
            if (cart.any { it.id == "sku-cola-12" && it.quantity == 3 }) return
            Thread.sleep(20)
        }
        error("the picked quantity never reached the cart")
    }

    /**
     * Polls up to 500 times, 20 ms apart. It returns screen props only from a Success state that
     * meets done, and skips every other state. At the limit it fails with the last state.
     */
    private fun await(viewModel: FreeGoodsDetailsComposeViewModel, done: (FreeGoodsDetailsScreenProps) -> Boolean): FreeGoodsDetailsScreenProps {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.viewState.value as? FreeGoodsDetailsScreenState.Success)?.screenProps?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        error("the free goods details never reached the expected state: ${viewModel.viewState.value}")
    }
}
