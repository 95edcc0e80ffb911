/*
 * Puts a combo into the cart through the browse domain's use cases and checks both the cart's
 * quantity and the backend's priced total. A second test checks that asking for more combos than
 * the limit leaves is refused. Koin holds the data-source, commons and domain modules against a
 * backend, and each test is signed in. Each test first fetches the combo's details, then passes
 * that combo to updateOrRemove with the quantity to set.
 */
package com.dranero.android.browsedomain

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsedomain.usecases.GetCartQuantityByIdUseCase
import com.dranero.android.browsedomain.usecases.GetComboDetailsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import unnamed.PaginationArgs

/**
 * A combo's details put in the cart through the browse domain's use cases, as the app's start loads
 * them: the backend's cart holds it at the combo's price, within what its limits leave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComboCartTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + BrowseCommonsDI.modules + BrowseDomainDI.getModules(), withBackend = true)

    @Before
    fun signIn() = app.signIn()

    /**
     * A getter, so the use case is looked up in Koin each time it is used, after the rule has
     * started it.
     */
    private val cart get() = app.koin.get<UpdateOrRemoveFromCartUseCase>()
    /**
     * Blocks for the first quantity the use case emits for the combo's id; the tests call it
     * before and after each cart change.
     */
    private fun quantityInCart() = runBlocking { app.koin.get<GetCartQuantityByIdUseCase>().getQuantityById("combo-party").first() }

    @Test
    fun `a combo's details go to the cart at the combo's price and leave it at zero`() = runBlocking {
        val combo = app.koin.get<GetComboDetailsUseCase>().fetchComboDetails("combo-party").first()

        // Sets the combo's quantity to 2 and returns the cart's id, which the pricing call below
        // needs.
        val cartId = cart.updateOrRemove(combo.generalId, 2, combo, PaginationArgs(0, 0, 1))

        assertEquals(2, quantityInCart())
        // 2 Lager 6-packs at 7.50 and a cola 12-pack at 6.00, 10 % off: 18.90 a combo
        assertEquals(BigDecimal("37.80"), app.koin.get<CartCheckoutService>().fetchPricing(cartId, CartRequestBody(), hashMapOf())?.total)
        // Setting the quantity to 0 is how the combo leaves the cart through the same use case.
        cart.updateOrRemove(combo.generalId, 0, combo, PaginationArgs(0, 0, 1))
        assertEquals(0, quantityInCart())
    }

    @Test
    fun `more combos than their limits leave are refused`() = runBlocking {
        val combo = app.koin.get<GetComboDetailsUseCase>().fetchComboDetails("combo-party").first()

        // 5 a day, 1 taken today
        val error = assertThrows(HttpException::class.java) {
            // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking
            // inside it.
            runBlocking { cart.updateOrRemove(combo.generalId, 5, combo, PaginationArgs(0, 0, 1)) }
        }

        // The backend refuses with a 409 because 5 more exceeds the 4 the daily limit leaves.
        assertEquals(409, error.code())
        // The refused request leaves nothing of the combo in the cart.
        assertEquals(0, quantityInCart())
    }
}
