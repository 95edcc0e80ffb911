/*
 * Checks the two cart actions the started app binds. CartViewModelActions, given the main graph's
 * NavController, opens the checkout route with the cart and seller ids.
 * CartActions.cartToStoreHome switches the account's current store to the store of the given
 * vendor. The first test records each destination the NavController reaches. The second stores a
 * user whose account has two stores, then reads the current store back from UserRepository after
 * each call.
 */
package com.dranero.android.cart

import android.os.Looper
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.actions.modules.cart.CartActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import com.dranero.android.tapwiser.argentina.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CartViewModelActions

/**
 * The cart host's navigation (CartDI's CartViewModelActions over the cart's actions, as the app's start
 * binds them through SdkActionsModules), built for the main graph's NavController, and the cart's
 * seller card (CartActions.cartToStoreHome): the switch to the account's store of that seller.
 */
@RunWith(RobolectricTestRunner::class)
class CartActionsTest {

    /**
     * Starts the app as its launch does, so Koin holds the app's real bindings.
     */
    @get:Rule
    val app = AppStartRule()

    /**
     * Both tests need the NavController of the main graph the app hosts.
     */
    private fun hostMainGraph(): NavController = hostNavGraph().navController

    @Test
    fun `the cart's checkout opens the checkout destination with the cart and its seller`() {
        val navController = hostMainGraph()
        // The checkout's router goes on to its screen: the destinations opened are recorded.
        val opened = mutableListOf<Pair<Int, android.os.Bundle?>>()
        // Records every destination with its arguments, because the checkout router may move
        // straight on to another screen.
        navController.addOnDestinationChangedListener { _, destination, arguments -> opened += destination.id to arguments }

        // The NavController is passed as a Koin parameter when CartViewModelActions is resolved.
        app.koin.get<CartViewModelActions> { parametersOf(navController) }.onCartClick("cart-1", "vendor-1")
        // Runs the navigation posted to the main looper before the recorded destinations are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the first entry for the router itself, since later entries can be the screens it
        // opens next.
        val arguments = opened.firstOrNull { it.first == R.id.checkoutRouterFragment }?.second
        assertEquals("cart-1", arguments?.getString("cartId"))
        assertEquals("vendor-1", arguments?.getString("vendorId"))
    }

    @Test
    fun `a seller's card switches to the account's store of that seller, and a seller with no store changes nothing`() {
        val koin = app.koin
        val navController = hostMainGraph()
        // BaseAppActions is given the NavController before any store switch runs.
        koin.get<BaseAppActions>().setNavController(navController)
        // Two stores that differ only by vendor, so the vendor id alone picks which one becomes
        // current.
        val ownStore = Store("store-1", vendorId = "vendor-1")
        val partnerStore = Store("store-2", vendorId = "vendor-2")
        runBlocking {
            // The stored account lists both stores and starts on its own store, store-1.
            koin.get<UserDatabaseProvider>().addUser(
                User(
                    userID = "user-1",
                    currentMultiContractAccount = MultiContractAccount(
                        "acc-1", "20-111", "Corner shop",
                        storeInfo = StoreInfo(currentStore = ownStore, defaultStore = ownStore, storeList = listOf(ownStore, partnerStore))
                    )
                )
            )
        }
        val actions = koin.get<CartActions> { parametersOf(navController) }
        // Reads the current store's id fresh from the repository on each call.
        val currentStore = { runBlocking { koin.get<UserRepository>().getCurrentMultiContractAccount().first()?.storeInfo?.currentStore?.id } }

        // vendor-2 matches partnerStore, so store-2 becomes current.
        runBlocking { actions.cartToStoreHome("vendor-2") }
        assertEquals("store-2", currentStore())

        // No store has vendor-9, so the current store stays store-2.
        runBlocking { actions.cartToStoreHome("vendor-9") }
        assertEquals("store-2", currentStore())
    }
}
