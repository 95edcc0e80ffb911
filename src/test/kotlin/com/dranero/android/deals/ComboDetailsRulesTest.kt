/*
 * Builds the Compose combo details view model by hand over a Koin container with the data-source,
 * browse domain, browse commons and segment modules, then drives it with intents and polls its
 * view state. Each test starts signed in and segment-ready. The test initializes the model with
 * the combo's arguments, refreshes it, and waits for loaded screen props that carry the
 * recommended quantity. It then checks the remaining limits and items, raises the quantity, clicks
 * add, and waits for the cart quantity to follow.
 */
package com.dranero.android.deals

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.deals.features.combodetails.presentation.ui.ComboDetailsArgs
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsIntents
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsScreenPropsMapper
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsViewState
import com.dranero.android.deals.features.details.combodetails.domain.ComboQuantityAvailableUseCase
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComboCartStore
import unnamed.CoroutinesDispatcherProvider
import unnamed.OneProvider
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.ValidateQuantityUseCase

/**
 * The Compose combo details' view model over the backend's combos and the app's cart: the combo
 * opens at the recommended quantity when the cart has none, with what is left of its limits, and
 * the add button puts the quantity picked in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComboDetailsRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + BrowseDomainDI.getModules() + BrowseCommonsDI.modules + getSegmentModules(), withBackend = true)

    @Before
    fun signIn() {
        // Both run before each test, so the view model below is built for a signed-in account.
        app.signIn()
        app.segmentReady()
    }

    private fun viewModel(): ComboDetailsComposeViewModel {
        val koin = app.koin
        // One ValidateQuantityUseCase instance is shared by the quantity adjuster and the view
        // model, and one OneProvider by the step adjuster and the step decrementer.
        val validate = ValidateQuantityUseCase()
        val step = OneProvider()
        // The koin.get() calls resolve by each constructor parameter's type, so the explicit
        // arguments must stay in the constructor's positional order.
        return ComboDetailsComposeViewModel(
            koin.get(), koin.get(), koin.get(),
            DealCartInteractionTracker(koin.get()),
            QuantityAdjuster(StepQuantityAdjuster(step), StepQuantityDecrementer(step), validate),
            validate,
            ComboDetailsScreenPropsMapper(koin.get()),
            ComboCartStore(koin.get(), ComboQuantityAvailableUseCase()),
            koin.get(),
            CoroutinesDispatcherProvider()
        )
    }

    @Test
    fun `a combo opens at the recommended quantity and its add button puts the picked quantity in the cart`() {
        val viewModel = viewModel()
        // The recommendation asks for 2, which is what the screen should open at while the cart
        // holds none of this combo.
        val args = ComboDetailsArgs("combo-party", 0, "Deals", RecommendationComboInfo(recommendQuantity = 2), 0, 1, "Combo Details")

        viewModel.onEvent(ComboDetailsIntents.Event.Initialize(args))
        viewModel.onEvent(ComboDetailsIntents.Event.Refresh)
        // Waiting on quantity 2 rather than on any Loaded state skips states emitted before the
        // recommendation is applied.
        val opened = await(viewModel) { it.productCellProps?.quantity == 2 }

        assertEquals("combo-party", opened.id)
        assertEquals(0, opened.cartQuantity)
        assertEquals(listOf("4"), opened.dailyRemaining.formatValues)
        assertEquals(listOf("17"), opened.monthlyRemaining.formatValues)
        assertEquals(2, opened.items.size)

        val cell = opened.productCellProps!!
        // ValueUp from 2 raises the picked quantity, and the click sends 3, the raised quantity,
        // for the combo's id with the same cell props.
        viewModel.onEvent(ComboDetailsIntents.Event.ValueUp(2, cell))
        viewModel.onEvent(ComboDetailsIntents.Event.ButtonClicked(3, "combo-party", cell))
        // cartQuantity reaching 3 shows that the add went through the cart store and back into the
        // screen props.
        val added = await(viewModel) { it.cartQuantity == 3 }

        // After the cart catches up, the picker keeps showing the added quantity rather than
        // resetting.
        assertEquals(3, added.productCellProps?.quantity)
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, for a Loaded
     * state whose screen props pass done, and returns those props; other states are skipped, and
     * running out throws with the last state in the message.
     */
    private fun await(viewModel: ComboDetailsComposeViewModel, done: (unnamed.ComboDetailsScreenProps) -> Boolean): unnamed.ComboDetailsScreenProps {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.viewState.value as? ComboDetailsViewState.Loaded)?.screenProps?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        error("the combo details never reached the expected state: ${viewModel.viewState.value}")
    }
}
