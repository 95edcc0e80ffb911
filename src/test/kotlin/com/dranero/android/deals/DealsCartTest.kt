/*
 * Exercises TruckRepository against the app's cart, using a Koin container with only the
 * data-source module, signed in before each test. One test adds a stepped-discount deal's item,
 * changes its quantity and removes it, reading the quantity back after each step. The other puts
 * that item in first, then updates an interactive combo so one pick is added and the lager is
 * dropped to zero. It checks both the returned changes and the cart afterwards.
 */
package com.dranero.android.deals

import android.app.Application
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CrossDiscountItem
import unnamed.InteractiveComboItem
import unnamed.InteractiveComboUpdate
import unnamed.ItemPrice
import unnamed.PromotionAnalyticsMapper
import com.dranero.android.browsedomain.deals.model.Deals as BrowseDeals

/**
 * The deals' cart (`TruckRepository` over the app's cart of deals, the backend's cart behind it):
 * a promotion's item put in and taken out, and an interactive combo's picks written as the combo
 * asks (what changed, what was dropped) with their totals at the step price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsCartTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Lazy, so the container is read when a test first uses it, after the rule has run, not when
     * the class is built.
     */
    private val truck by lazy { TruckRepository(app.koin.get(), PromotionAnalyticsMapper()) }

    /**
     * The item's cartId equals its itemId, and every quantity check reads by that id.
     */
    private val steppedLager = Deals(
        generalId = "promo-lager-steps",
        type = "STEPPED_DISCOUNT",
        title = "Lager 6-pack: more cases, lower price",
        items = listOf(DealsItem(itemId = "sku-lager-6", cartId = "sku-lager-6", name = "Lager 6-pack"))
    )

    @Before
    fun signIn() = app.signIn()

    @Test
    fun `a promotion's item goes in the cart, changes and comes out`() = runBlocking {
        truck.addPromotion(steppedLager, quantity = 5, position = 1, page = 0, pageItemCount = 3)
        // The cart holds exactly the quantity given to the add.
        assertEquals(5, truck.retrieveQuantity("sku-lager-6"))

        // Setting replaces the line's quantity: 10 takes the place of 5, it is not added to it.
        truck.setPromotionQuantity(steppedLager, quantity = 10, position = 1, page = 0, pageItemCount = 3)
        assertEquals(10, truck.retrieveQuantity("sku-lager-6"))

        truck.removeDeal("sku-lager-6", steppedLager)
        // A removed line reads back as 0.
        assertEquals(0, truck.retrieveQuantity("sku-lager-6"))
    }

    @Test
    fun `an interactive combo writes the picks that changed and clears the ones dropped`() = runBlocking {
        // Three lagers go in first, so the combo's 0 for them is a change from 3 rather than no
        // change.
        truck.addPromotion(steppedLager, quantity = 3, position = 0, page = 0, pageItemCount = 1)
        val combo = BrowseDeals(generalId = "combo-pick", uniqueId = "combo-pick", type = "INTERACTIVE_COMBO", title = "Pick your beers")

        val picks = truck.updateInteractiveCombo(
            InteractiveComboUpdate(
                combo,
                listOf(
                    InteractiveComboItem(CrossDiscountItem(itemId = "sku-ipa-6"), ItemPrice(originalPrice = 9.2, discountPrice = 8.74), 4),
                    InteractiveComboItem(CrossDiscountItem(itemId = "sku-lager-6"), null, 0)
                )
            ),
            page = 0,
            pageItemCount = 1
        )

        // Each pick reports (new, old) in the input's order: the IPA goes from 0 to 4 and the
        // lager from 3 to 0.
        assertEquals(listOf(4 to 0, 0 to 3), picks.map { it.newQuantity to it.oldQuantity })
        // The total is the discount price times the new quantity, 8.74 × 4 = 34.96, compared
        // within 0.001 to allow for floating-point error.
        assertEquals(8.74 * 4, picks[0].totalPrice, 0.001)
        assertEquals(4, truck.retrieveQuantity("sku-ipa-6"))
        // The dropped pick's line is cleared from the cart.
        assertEquals(0, truck.retrieveQuantity("sku-lager-6"))
    }
}
