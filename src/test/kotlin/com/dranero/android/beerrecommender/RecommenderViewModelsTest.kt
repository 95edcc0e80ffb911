/*
 * Runs the recommender's view models and use cases under Robolectric, inside a Koin container with
 * the data and remote-config modules and a running backend. The getters `cellProps`, `addQuantity`
 * and `cellControl` build a new use-case graph on every read, taking their dependencies from
 * `app.koin`. `viewModel()` wires these into a `ForgottenItemsViewModel` whose fetch runs on
 * `Dispatchers.Unconfined`. Before each test, `signIn` readies tracking and then signs in at
 * "store-own". Results that arrive later are polled with `waitFor`, which keeps idling the main
 * looper, and the assertions read the view model's state flow, the props the use cases return, and
 * a listener counter.
 */
package com.dranero.android.beerrecommender

import android.app.Application
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.core.logs.RecommenderLoggerImpl
import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASEnforcementModel
import com.dranero.android.beerrecommender.data.model.ASInventoryModel
import com.dranero.android.beerrecommender.data.model.ASItemInfoModel
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASPriceModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsContract
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import com.dranero.android.beerrecommender.listeners.CardViewListenerImpl
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetOfferMessageUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.ShowOutOfStockLinkUseCase
import com.dranero.android.beerrecommender.usecases.addquantity.ASAddQuantityUseCase
import com.dranero.android.beerrecommender.usecases.addquantity.GetDropdownPropsUseCase
import com.dranero.android.beerrecommender.usecases.challengeaccepted.ChallengeAcceptedUseCase
import com.dranero.android.beerrecommender.usecases.discountcues.ASDiscountCuesUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beerrecommender.usecases.forgottenitems.RemoveAddedToCartUseCase
import com.dranero.android.beerrecommender.usecases.oos.SkuLimitUseCase
import com.dranero.android.beerrecommender.usecases.outofstock.OutOfStockUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.beesdatasource.datasource.rewards.integration.RewardsAlgoRepository
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetQuantifierStateUseCase
import unnamed.InputStateUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The recommender's view models: the cart's forgotten items, each card with the props of the
 * recommender's cell (price, stock, quantity), a recommended product added to the cart from its card,
 * and the cross-sell popup the opened cart brings up; the
 * data modules as the app start loads them, the backend stand-in on loopback, the use cases built as
 * the recommender's definitions build them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommenderViewModelsTest {

    /**
     * The rule is created for each test. Every `app.koin.get()` below resolves from these modules,
     * so a definition absent from them makes that lookup fail instead of building the use case.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * This is a getter, so each read looks the repository up again in the container; the use cases
     * below hold whatever instance the container hands out at that moment.
     */
    private val repository get() = app.koin.get<RecommenderRepository>()

    /**
     * Each read builds a fresh `GetRecommenderCellPropsUseCase` from twelve sub-use-cases, three
     * of which take the repository. It is invoked as a function with the item, card location, use
     * case, a DTaaS flag and the strings, and returns the props whose price, stock and location
     * fields the tests read.
     */
    private val cellProps
        get() = GetRecommenderCellPropsUseCase(
            ASDiscountCuesUseCase(), MultipleDiscountsUseCase(), PriceUseCase(repository), PriceComponentUseCase(repository),
            SkuLimitUseCase(), SoldByUseCase(app.koin.get()), OutOfStockUseCase(), AdvancedDatesUseCase(),
            PromotionMessageUseCase(), GetOfferMessageUseCase(), ShowOutOfStockLinkUseCase(), ShowOffersUseCase(repository)
        )

    /**
     * It is called as a function with the typed quantity, the cart quantity, the minimum, the
     * maximum and an optional message. It returns the quantifier props, the button state and the
     * message.
     */
    private val addQuantity get() = ASAddQuantityUseCase(ValidateQuantityUseCase(), InputStateUseCase(), GetQuantifierStateUseCase())

    /**
     * This is a new instance on every read. An item added through one instance therefore reaches a
     * view model built with another only through what both share in the container, such as the
     * cart.
     */
    private val cellControl
        get() = ProductCellControlUseCase(
            AnalyticsHandler(app.koin.get()),
            addQuantity,
            GetDropdownPropsUseCase(ValidateQuantityUseCase(), GetQuantifierStateUseCase(), app.koin.get()),
            app.koin.get(),
            ChallengeAcceptedUseCase(app.koin.get(), app.koin.get<RewardsAlgoRepository>(), repository),
            RecommenderLoggerImpl(app.koin.get())
        )

    /**
     * These are the cell texts read from the application's resources. Both the fetch event and
     * every `cellProps` call need them.
     */
    private val strings get() = app.application.getRecommenderCellStrings()

    /** Signed in at the account's own store, as the account selection leaves the user. */
    @Before
    fun signIn() {
        // The recommender's events go through the Segment tracker that the start configures.
        app.segmentReady()
        // "store-own" is the current store that the account listing reports for the user's first
        // account.
        app.signIn(store = Store(id = "store-own"))
    }

    /**
     * Fetch and removal take `Dispatchers.Unconfined`, so their coroutines start on the calling
     * thread and the main looper only has to deliver the posted state. The detail-page use case
     * receives null as its first argument. Clicked cards are remembered in the application's
     * shared preferences.
     */
    private fun viewModel() = ForgottenItemsViewModel(
        FetchRecommendationUseCase(app.koin.get(), app.koin.get(), app.koin.get(), app.koin.get(), repository, Dispatchers.Unconfined),
        cellControl,
        RemoveAddedToCartUseCase(Dispatchers.Unconfined),
        ClickAndOpenDetailsPageCardUseCaseV2(null, CardViewListenerImpl(), repository),
        cellProps,
        AnalyticsHandler(app.koin.get()),
        CardClickedPrefs(SharedPreferencesUtil(app.application))
    )

    /** Waits, running the main looper the view model's scope uses, until [done] holds. */
    private fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The wait does not throw on timeout. The caller's next assertion or `!!` reports the
        // failure instead. With the default 10 000 ms and at least 20 ms per round, that is at
        // most about 500 rounds.
        val deadline = System.currentTimeMillis() + timeoutMillis
        // `done` is checked before anything runs, so an already-true condition returns at once
        // without idling the looper.
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling runs every task queued on the main looper. This is where the view model's
            // scope delivers state.
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives work on other threads, such as `Dispatchers.IO` in the add-to-cart
            // test, time to post its result.
            Thread.sleep(20)
        }
    }

    /**
     * Returns null while no recommendation has arrived, which lets callers poll it as a condition.
     */
    private fun ForgottenItemsViewModel.items() = state.value.recommendation?.items?.map { it.item.id }

    private fun ForgottenItemsViewModel.fetched(): List<String> {
        // The fetch is requested for vendor "vendor-1". Its result arrives through the state flow,
        // not as a return value.
        event(ForgottenItemsContract.Event.OnFetchRecommendation("vendor-1", strings))
        waitFor { state.value.recommendation != null }
        // If the wait timed out with no recommendation, the `!!` throws here, and the test fails
        // at the fetch rather than at a later assertion.
        return items()!!
    }

    @Test
    fun `the cart's forgotten items reach their view model, each card with its price and quantifier`() {
        val viewModel = viewModel()

        // The result is compared as a set because the order of the cards is not fixed by this
        // test.
        assertEquals(setOf("sku-lager-6", "sku-lager-24", "sku-ipa-6", "sku-cola-12", "sku-water-24"), viewModel.fetched().toSet())
        val ipa = viewModel.state.value.recommendation!!.items.single { it.item.id == "sku-ipa-6" }
        // The cast fails if the price props are not a simple price, and a delta of 0.0 demands
        // exactly 9.2. The checkout test prices two of this sku at 18.40.
        assertEquals(9.2, (ipa.props.priceProps as Price.SimplePrice).price, 0.0)
        assertNull(ipa.props.outOfStockProps)
        assertEquals(CardLocation.CAROUSEL, ipa.props.cardLocation)
    }

    @Test
    fun `a forgotten item added from its card goes into the cart and leaves the forgotten items`() {
        val viewModel = viewModel()
        viewModel.fetched()
        val cola = viewModel.state.value.recommendation!!.items.single { it.item.id == "sku-cola-12" }.item
        // The quantity to add is set on the item object itself, because `addItemToTruck` takes the
        // quantity from the item. That is why the cart quantity is later read back as 4.
        cola.currentQuantity = 4

        // This runs on `Dispatchers.IO`, so completion is seen only by polling the item's
        // `addedToCart` flag.
        cellControl.addItemToTruck(cola, cardLocation = CardLocation.CAROUSEL, dispatcher = Dispatchers.IO)
        waitFor { cola.addedToCart }
        assertEquals(4, cola.cartQuantity)

        // The cart changed: the view model's list is asked again and no longer holds it.
        waitFor { viewModel.items()?.contains("sku-cola-12") == false }
        // The other four skus stay, so only the added item left the list.
        assertEquals(setOf("sku-lager-6", "sku-lager-24", "sku-ipa-6", "sku-water-24"), viewModel.items()!!.toSet())
    }

    @Test
    fun `an item without stock or over its limit shows the out-of-stock label, in the messaging form when its inventory says so`() {
        // Builds one item with a chosen inventory count. The enforcement limit defaults to
        // `ASItemModel.UNLIMITED` and the solution type defaults to null; price and original price
        // are both 5.0, so no discount is involved.
        fun item(count: Int, limit: Int = ASItemModel.UNLIMITED, solution: ASInventorySolutionTypeEnum? = null) = ASItemModel(
            id = "sku-x", useCase = ASUseCaseEnum.FORGOTTEN_ITEMS,
            itemInfo = ASItemInfoModel(
                price = ASPriceModel(price = 5.0, originalPrice = 5.0),
                inventory = ASInventoryModel(inventoryCount = count, solutionType = solution),
                enforcement = ASEnforcementModel(limit)
            )
        )
        // Returns only the out-of-stock props, which are null when the card shows no label.
        fun label(item: ASItemModel, dtaas: Boolean = false) =
            cellProps(item, CardLocation.CAROUSEL, ASUseCaseEnum.FORGOTTEN_ITEMS, dtaas, strings).outOfStockProps

        // With stock 12 and no limit, there is no label.
        assertNull(label(item(count = 12)))
        // With stock 0 and no solution type, there is a label, in its plain form.
        assertFalse(label(item(count = 0))!!.isMessaging)
        // Stock 0 with the MESSAGING solution type turns the label into its messaging form.
        assertTrue(label(item(count = 0, solution = ASInventorySolutionTypeEnum.MESSAGING))!!.isMessaging)
        // A limit of 0 produces the label even with 12 in stock.
        assertNotNull(label(item(count = 12, limit = 0)))
        // An item the account cannot buy (DTaaS) shows no label and no price.
        assertNull(label(item(count = 0), dtaas = true))
        // The same DTaaS item also loses its price props, not just the label.
        assertNull(cellProps(item(count = 0), CardLocation.CAROUSEL, ASUseCaseEnum.FORGOTTEN_ITEMS, true, strings).priceProps)
    }

    @Test
    fun `the quantifier keeps a typed quantity within the stock, with plus off at the top and the button on update`() {
        // A typed 30 above the maximum of 12 is held at 12. Plus is off at that top value, minus
        // stays on, and the button is ACTIVE because 12 differs from the cart's 0.
        val atTop = addQuantity(inputQuantity = 30, cartQuantity = 0, minQuantity = 0, maxQuantity = 12, message = null)
        assertEquals(12, atTop.tapQuantifierProps.quantity)
        assertFalse(atTop.tapQuantifierProps.isPlusEnabled)
        assertTrue(atTop.tapQuantifierProps.isMinusEnabled)
        assertEquals(State.ACTIVE, atTop.buttonState)

        // The cart's own quantity is already there (selected); cleared to zero, the update is off.
        assertEquals(State.SELECTED, addQuantity(5, 5, 0, 12, null).buttonState)
        // Typing 0 against a cart quantity of 5 leaves the button DEFAULT and turns minus off at
        // the minimum of 0. The message passed in comes back as the message text.
        val cleared = addQuantity(0, 5, 0, 12, "Daily limit reached")
        assertEquals(State.DEFAULT, cleared.buttonState)
        assertFalse(cleared.tapQuantifierProps.isMinusEnabled)
        assertEquals("Daily limit reached", cleared.message?.text)
    }

    @Test
    fun `the opened cart, holding the trigger's two products, opens the cross-sell popup with its cards, once a day`() {
        // Counts how often the popup is asked to open. Only this callback of
        // `NoOpRecommenderListener` is overridden.
        var popups = 0
        val listener = object : NoOpRecommenderListener() {
            override fun openContextualPopup() { popups++ }
        }
        // One unit each of both products goes into the cart before any view model exists, so the
        // first cart-open check already finds them.
        runBlocking {
            listOf("sku-lager-6", "sku-cola-12").forEach {
                app.koin.get<CartAlgoSellingService>()
                    .insertOrUpdateAlgoSellingProducts(AlgoSellingProduct(it, 1, CartAlgoSellingService.AlgoSellingType.REGULAR, null))
            }
        }
        // Each call builds a new view model. All of them share `CSUSOpenedPrefs` over the
        // application's shared preferences, so a later instance sees the opening recorded by an
        // earlier one.
        fun popup() = CSUSViewModel(
            app.koin.get(), app.koin.get(), app.koin.get(), app.koin.get(),
            FetchCSUSRecommendationUseCase(
                repository, VerifyBeforeTodayUseCase(),
                CheckCartQuantityReachedUseCase(app.koin.get(), GetTriggerQuantityUseCase(), app.koin.get()),
                RecommenderLoggerImpl(app.koin.get()), Dispatchers.Unconfined
            ),
            cellControl, cellProps, listener, CSUSOpenedPrefs(SharedPreferencesUtil(app.application)),
            AnalyticsHandler(app.koin.get()), repository
        )

        val viewModel = popup()
        // Opening the cart starts the check and the fetch; the popup is requested through the
        // listener, which the wait then observes.
        viewModel.onCartOpened()
        waitFor { popups == 1 }
        // The cards are built only once `reload` receives the strings.
        viewModel.reload(strings)

        assertEquals(true, viewModel.hasData)
        // Only "sku-lager-24" is recommended, so neither product already in the cart appears.
        assertEquals(setOf("sku-lager-24"), viewModel.recommendations.value.map { it.item.id }.toSet())
        // Popup cards sit in LIST, whereas forgotten-item cards sit in CAROUSEL.
        assertTrue(viewModel.recommendations.value.all { it.props.cardLocation == CardLocation.LIST })

        // Opened today: the cart opened again asks nothing.
        popup().onCartOpened()
        // A condition that is never true just idles the looper for about two seconds, so a late
        // popup request would still be counted before the check.
        waitFor(timeoutMillis = 2_000) { false }
        assertEquals(1, popups)
    }
}
