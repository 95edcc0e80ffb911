/*
 * Checks the home's collections section under Robolectric, on a Koin graph that SdkKoinRule builds
 * from the data source, browse home data, sections and collections modules plus test bindings,
 * with the backend on. Setup first gives Segment a middleware that counts down a latch on the
 * "Collection Clicked" track event. It then stores a signed-in user whose stores are the own store
 * of vendor-1 and a partner store of vendor-2. Each test resolves a view model or use case from
 * that graph, waits for it to load and asserts on its state. The proxy navigator puts openCategory
 * calls in a shared list, so a tap is checked without real navigation.
 */
package com.dranero.android.beeshome

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.home.viewmodel.GetHomeSectionsUseCase
import com.dranero.android.beeshome.features.sections.di.SectionsDI
import com.dranero.android.browsedata.home.di.allModules
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.CategoryNavigator
import unnamed.CoroutineDispatchers
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The home's collections section: the home modules (sections, collections) over the browse data's
 * home sections, from the backend stand-in, for the signed-in user's current store. The browse
 * flags and dispatchers (the browse data's core module) and the category navigator (the browse
 * navigation) are not loaded at start yet, so the test gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeCollectionsTest {

    /**
     * Bound below as a Koin single, so every reader gets this same object. A test that sets a
     * field before it resolves the view model changes what the graph sees, as the BFF-off test
     * does.
     */
    private val flags = BrowseFlags(homepageBffEnabled = true)
    /**
     * Each openCategory call adds its full argument list, so opened.single() asserts that exactly
     * one call was made.
     */
    private val opened = mutableListOf<List<Any?>>()
    /**
     * Has a count of one. The middleware counts it down on the first "Collection Clicked" event,
     * and await returns true only after that.
     */
    private val clicked = CountDownLatch(1)
    /**
     * A dynamic proxy implements every CategoryNavigator method. Only calls named openCategory are
     * recorded, and each call returns null.
     */
    private val navigator = Proxy.newProxyInstance(
        CategoryNavigator::class.java.classLoader, arrayOf(CategoryNavigator::class.java)
    ) { _, method, args ->
        if (method.name == "openCategory") opened += args.toList()
        null
    } as CategoryNavigator

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + allModules + SectionsDI.module + CollectionsDI.module + module {
            // Dispatchers.IO and Default run work off the test thread. That is why the tests wait
            // on loading state or a latch instead of reading results at once.
            factory { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default) }
            single { flags }
            single { navigator }
        },
        withBackend = true
    )

    /**
     * The own store fills the first two StoreInfo slots. Both stores are in its list, and the
     * partner store belongs to a different vendor.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own")
    private val partnerStore = Store(id = "store-partner", vendorId = "vendor-2", name = "Partner")

    /**
     * runBlocking lets the analytics setup and the user insert finish before any test resolves a
     * view model.
     */
    @Before
    fun start() = runBlocking {
        // Segment as the app's analytics start configures it, its events kept here.
        app.koin.get<SDKAnalyticsDI>().configure().segment(
            app.application, key = "write-key",
            middlewares = setOf(Middleware { chain ->
                (chain.payload() as? TrackPayload)?.let { if (it.event() == "Collection Clicked") clicked.countDown() }
                // proceed passes the payload on unchanged, so the middleware only watches events
                // and Segment's pipeline still handles them.
                chain.proceed(chain.payload())
            })
        )
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                email = "shop@example.com",
                accountIds = listOf("acc-1"),
                currentAccount = Account(accountId = "acc-1", name = "Corner shop", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(
                    accountId = "acc-1",
                    taxId = "20-1",
                    displayName = "Corner shop",
                    storeInfo = StoreInfo(ownStore, ownStore, listOf(ownStore, partnerStore))
                )
            )
        )
    }

    /**
     * No fetch is called here. The assertions rely on the load the view model starts itself, and
     * awaitLoaded blocks on its loading state until that ends.
     */
    private fun loaded(): CollectionsViewModel {
        val viewModel = app.koin.get<CollectionsViewModel>()
        awaitLoaded(viewModel.loading)
        return viewModel
    }

    @Test
    fun `the home shows the collections of the store's vendor, and a tap opens its category`() {
        val viewModel = loaded()

        val collections = viewModel.state.value.collections
        // Titles and positions are compared in the order returned. Positions start at 1, not 0.
        assertEquals(listOf("Summer drinks", "Party packs"), collections.map { it.title })
        assertEquals(listOf(1L, 2L), collections.map { it.position })
        assertEquals("home_collection_page_title", viewModel.state.value.resourceId)
        assertFalse(viewModel.errorStateFlow.value)

        viewModel.onCollectionClick(collections.first())
        // The navigator gets the collection's categoryId and title as its first two arguments. The
        // screen name "Homepage-Collections" may be anywhere among the rest, so only its presence
        // is checked.
        assertEquals(listOf(collections.first().categoryId, "Summer drinks"), opened.single().take(2))
        assertTrue(opened.single().contains("Homepage-Collections"))
        // Idling the main looper runs the work posted by the click, including the analytics
        // dispatch. Then the test waits up to ten seconds for the latch.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun `with the home BFF off no collections are fetched`() {
        // This is set before loaded() creates the view model, which then reads the flag off and
        // fetches nothing, so the list stays empty.
        flags.homepageBffEnabled = false

        val viewModel = loaded()

        assertTrue(viewModel.state.value.collections.isEmpty())
    }

    @Test
    fun `the home's sections come in the order the home service gives them, none when it fails`() = runBlocking {
        val sections = app.koin.get<GetHomeSectionsUseCase>()

        // The whole list of 14 section keys is compared, so the order the home service returns is
        // part of what is checked.
        assertEquals(
            listOf(
                "banners", "key_journey_shortcuts", "quick_order", "featured_offers", "top_deals", "par_tile",
                "shopping_list_entrypoint", "partner_seller", "register_to_buy", "popular_categories", "all_categories",
                "collection_pages", "new_products", "shop_by_brand"
            ),
            sections.getHomeSections()
        )

        // Closing the backend makes the next request fail. getHomeSections then returns an empty
        // list, and the test expects no exception.
        app.backend.close()
        assertTrue(sections.getHomeSections().isEmpty())
    }
}
