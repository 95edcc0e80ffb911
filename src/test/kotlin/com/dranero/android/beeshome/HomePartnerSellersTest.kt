/*
 * Tests the home's partner-seller section on a Koin graph from the data source, browse commons,
 * sections and partners modules. It adds a flags object, no-op home actions and a unified account
 * info provider. Setup makes Segment ready and stores a user whose store list holds the own store
 * and two stores of other vendors. The view model publishes stores in storeDataState, and the
 * stores helper polls that until it has the expected count. Clicking a store changes the
 * repository's current store, and the Compose test draws PartnerSeller over the same view model.
 * The last test checks how chunkStores splits icons into rows.
 */
package com.dranero.android.beeshome

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.Partner
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.actions.HomeActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.dranero.android.beeshome.features.partners.di.PartnersDI
import com.dranero.android.beeshome.features.partners.presentation.PartnerSeller
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import com.dranero.android.beeshome.features.sections.di.SectionsDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.GetUnifiedAccountInfoUseCase
import unnamed.PartnerSellerParams
import unnamed.StoreData
import unnamed.UnifiedAccountInfoProvider
import java.lang.reflect.Proxy

/**
 * The home's partner sellers: the partners module as the app's start loads it, over the signed-in
 * user's account. The unified account info (the home module's) and the home actions (over the base
 * app actions) are not loaded at start yet, so the test gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePartnerSellersTest {

    /**
     * This is a Koin single, so fields a test changes before resolving the view model are what the
     * partners module reads. With multi-contract on, the stores come from the user's account.
     */
    private val flags = BrowseFlags(multiContractEnabled = true, homeSameStoreEnabled = true)
    /**
     * Every HomeActions call does nothing and returns null. These tests check state and the
     * repository, not actions.
     */
    private val actions = Proxy.newProxyInstance(HomeActions::class.java.classLoader, arrayOf(HomeActions::class.java)) { _, _, _ -> null } as HomeActions

    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseCommonsDI.modules + SectionsDI.module + PartnersDI.module + module {
            single { flags }
            single { actions }
            // factory builds a new provider, with one injected dependency, each time the use case
            // is resolved.
            factory<GetUnifiedAccountInfoUseCase> { UnifiedAccountInfoProvider(get()) }
        }
    )

    /**
     * The own store fills the first two StoreInfo slots, and the partners follow it in the list.
     * The section is expected to show only the two partner stores.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own")
    private val partners = listOf(
        Store(id = "store-fizz", vendorId = "vendor-2", name = "Fizz"),
        Store(id = "store-spring", vendorId = "vendor-3", name = "Spring")
    )

    @Before
    fun start() = runBlocking {
        app.segmentReady()
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                accountIds = listOf("acc-1"),
                currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(
                    accountId = "acc-1", taxId = "20-1", displayName = "Corner shop",
                    storeInfo = StoreInfo(ownStore, ownStore, listOf(ownStore) + partners)
                )
            )
        )
    }

    /**
     * Polls instead of waiting on a signal. Each pass idles the main looper so posted work runs,
     * then sleeps 20 ms. After 10 s it returns whatever list it has, so a wrong count shows as an
     * assertion failure, not a hang.
     */
    private fun DsmPartnerStoreViewModel.stores(count: Int): List<StoreData> {
        val until = System.currentTimeMillis() + 10_000
        while (storeDataState.value.size != count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return storeDataState.value
    }

    @Test
    fun `the home lists the account's partner stores, and a tap switches to that store`() = runBlocking {
        val viewModel = app.koin.get<DsmPartnerStoreViewModel>()

        val stores = viewModel.stores(2)
        // Indices are 0-based positions among the partner stores only, because the own store is
        // left out of the list.
        assertEquals(listOf(0 to "store-fizz", 1 to "store-spring"), stores.map { it.index to it.store.id })

        // The click is expected to make store-spring the current store. The write is asynchronous,
        // so the loop below re-reads the repository's first emission until it names store-spring
        // or 10 s pass.
        viewModel.onItemClicked(stores[1])
        val repository = app.koin.get<UserRepository>()
        val until = System.currentTimeMillis() + 10_000
        while (repository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id != "store-spring" &&
            System.currentTimeMillis() < until
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Read once more after the loop, so a timeout fails here and shows the actual store id.
        assertEquals("store-spring", repository.getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id)
    }

    @Test
    fun `the section draws a partner's icon per store, and a tap on one is the view model's click`() {
        val viewModel = app.koin.get<DsmPartnerStoreViewModel>()
        viewModel.stores(2)
        val clicked = mutableListOf<StoreData>()
        // The composable gets the real view model, the section params (title, subtitle, 88 dp) and
        // a click lambda that records the store. The last lambda is left empty.
        compose.setContent {
            PartnerSeller(viewModel, PartnerSellerParams("Partner sellers", "Order from other sellers", 88.dp), { clicked += it }, { })
        }

        // Test tags are numbered by store index, so tag _1 is store-spring from the list loaded
        // above.
        compose.onNodeWithTag("partner_icon_test_tag_0").assertExists()
        compose.onNodeWithTag("partner_icon_test_tag_1").assertIsEnabled().performClick()
        assertEquals(listOf("store-spring"), clicked.map { it.store.id })
    }

    @Test
    fun `without multi-contract the partners are the remote config's, when its partner store is on`() {
        // These flags are changed before the view model is resolved. With multi-contract off and
        // the partner store flag on, the list comes from flags.partnerStore. It holds one partner
        // here, so stores(1) waits for one entry.
        flags.multiContractEnabled = false
        flags.isPartnerStoreEnable = true
        flags.partnerStore = listOf(Partner(name = "Fizz", vendorId = "vendor-2"))

        val stores = app.koin.get<DsmPartnerStoreViewModel>().stores(1)

        // The Partner's name and vendorId end up as the Store's name and vendorId.
        assertEquals(listOf("Fizz" to "vendor-2"), stores.map { it.store.name to it.store.vendorId })
    }

    @Test
    fun `partner icons go four to a row for four, seven, eight and ten stores, else three`() {
        val viewModel = app.koin.get<DsmPartnerStoreViewModel>()
        val stores = List(7) { StoreData(it, Store(id = "s$it")) }

        // By the test's name, 7 is a four-per-row count, giving rows of 4 and 3. 5 is not, so it
        // goes three to a row, giving 3 and 2.
        assertEquals(listOf(4, 3), viewModel.chunkStores(stores).map { it.size })
        assertEquals(listOf(3, 2), viewModel.chunkStores(stores.take(5)).map { it.size })
    }
}
