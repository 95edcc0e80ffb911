/*
 * Hosts the classic home for a user whose multi-contract account lists an own store and two
 * partners. The first test turns two BrowseFlags on, reads the PartnerStoreFragment's binding to
 * check that the carousel lists only the partners, and checks that a tap makes the tapped store
 * current in the UserRepository. The second test calls MultiContractSource.fetchContracts directly
 * with an account whose store list lacks its current store. The flags are switched on inside the
 * test and turned off again in the @After method.
 */
package com.dranero.android.beeshome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beeshome.ui.fragments.HomeFragment
import com.dranero.android.beeshome.ui.fragments.PartnerStoreFragment
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import unnamed.BrowseFlags
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MultiContractSource
import com.dranero.android.sdk.commons.core.ApiResult

/**
 * The classic home (the main graph's start while the hexa DSM flag is off), as the app's start binds
 * it: with multi-contract, its partner stores' carousel lists the account's other stores; a tap switches store.
 */
@RunWith(RobolectricTestRunner::class)
class ClassicHomeTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * ownStore fills the first two StoreInfo slots below and also opens the store list, yet the
     * carousel is expected to show only the partners' names.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own")
    /**
     * Spring is the second partner, which the tap at index 1 relies on.
     */
    private val partners = listOf(Store(id = "store-fizz", vendorId = "vendor-2", name = "Fizz"), Store(id = "store-spring", vendorId = "vendor-3", name = "Spring"))

    @Before
    fun start() = runBlocking {
        // The user is stored before each test, so the home and the multi-contract source read this
        // account.
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                accountIds = listOf("acc-1"),
                currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(
                    "acc-1", "20-111", "Corner shop", storeInfo = StoreInfo(ownStore, ownStore, listOf(ownStore) + partners)
                )
            )
        )
    }

    @After
    fun singleContract() {
        // Sets both flags to false after every test, whatever value the test gave them.
        app.koin.get<BrowseFlags>().apply { multiContractEnabled = false; homeSameStoreEnabled = false }
    }

    /**
     * Polls for up to 20 seconds, then idles the looper once more, so work posted by the last step
     * runs before the assertions, even after a timeout.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every child must be a TextView, otherwise the cast fails the test.
     */
    private fun ViewGroup.texts() = children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun `with multi-contract the classic home lists the account's other stores, and a tap switches to that store, hiding the carousel`() {
        // Set before the graph is hosted, so the home is created with both flags on.
        app.koin.get<BrowseFlags>().apply { multiContractEnabled = true; homeSameStoreEnabled = true }
        val host = hostNavGraph()
        loadKoinModules(module { single { host.navController } })
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Returns null when there is no PartnerStoreFragment, when there is more than one, or
        // before its view exists, so the awaits can keep polling instead of throwing.
        fun carousel() = home.childFragmentManager.fragments.filterIsInstance<PartnerStoreFragment>().singleOrNull()?.takeIf { it.view != null }
        // Waits until at least one store tile is laid out.
        await { (carousel()?.binding?.storeTiles?.childCount ?: 0) > 0 }

        // While partners are listed, the progress view is VISIBLE; after a switch, the test
        // expects it GONE.
        assertEquals(View.VISIBLE, carousel()!!.binding.progress.visibility)
        assertEquals(listOf("Fizz", "Spring"), carousel()!!.binding.storeTiles.texts())

        // Index 1 is Spring, so the expected current store id below is store-spring.
        carousel()!!.binding.storeTiles.getChildAt(1).also { assertTrue(it.isEnabled) }.performClick()
        // In a partner store the carousel hides (the back-to-BEES bar leads back).
        await { carousel()?.binding?.progress?.visibility == View.GONE }
        assertEquals(View.GONE, carousel()!!.binding.progress.visibility)
        // Reads the first emission of the current multi-contract account to see which store the
        // tap made current.
        val current = runBlocking { app.koin.get<UserRepository>().getCurrentMultiContractAccount().first() }
        assertEquals("store-spring", current?.storeInfo?.currentStore?.id)
    }

    @Test
    fun `a current store missing from the account's store list still gets its categories`() = runBlocking {
        // The store list here holds only the partners, so ownStore, though current, is missing
        // from it.
        val account = MultiContractAccount("acc-1", "20-111", "Corner shop", storeInfo = StoreInfo(ownStore, ownStore, partners))
        // first() takes only the first result the flow emits.
        val categories = app.koin.get<MultiContractSource>().fetchContracts(account, false).first()
        // The result's toString is the failure message, so a non-Success result shows what came
        // back.
        assertTrue(categories.toString(), categories is ApiResult.Success)
    }
}
