/*
 * Tests the new-products carousel under the full app start. Setup stores a signed-in user. The
 * test checks that the start set up a Segment tracker, then resolves the carousel's view model.
 * After sending Dismissed, it polls the view state until it is Success and checks the product
 * names in order.
 */
package com.dranero.android.beeshome

import android.os.Looper
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ProductCellAction
import unnamed.ProductListState

/**
 * The home's new-products carousel: its view model as the app's start binds it (HomeDI, with the
 * Segment tracker that the start configures), showing the products of the remote config's
 * new-products category (`newProductsCategoryId`) from the backend stand-in's catalogue search.
 */
@RunWith(RobolectricTestRunner::class)
class NewProductsCarouselTest {

    @get:Rule
    val app = AppStartRule()

    @Before
    fun start() {
        // runBlocking makes the user insert finish, so the user exists before the test resolves
        // the view model.
        runBlocking {
            app.koin.get<UserDatabaseProvider>().addUser(
                User(
                    userID = "user-1",
                    currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                    currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop")
                )
            )
        }
    }

    @Test
    fun `the carousel shows the new-products category's products from the backend`() {
        // Checked first, so a missing tracker fails here instead of inside the view model.
        assertNotNull(app.koin.get<SDKAnalyticsDI>().getTracker(Trackers.SEGMENT))
        val viewModel = app.koin.get<NewProductsCarouselViewModel>()

        // What the carousel's screen sends as it enters the home.
        viewModel.onEvent(ProductCellAction.Dismissed)
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper every 20 ms so posted state updates arrive.
        // If the state is still not Success at the end, the cast below throws ClassCastException.
        while (viewModel.viewState.value !is ProductListState.Success && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val products = (viewModel.viewState.value as ProductListState.Success).productListProps
        // The four product names are compared in the order the catalogue search returns them.
        assertEquals(
            listOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"),
            products.map { it.item.itemName }
        )
    }
}
