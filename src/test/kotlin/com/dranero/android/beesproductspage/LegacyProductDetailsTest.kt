/*
 * Checks the legacy product details view model and the detail-row mapper from the product pages
 * modules, over the Koin rule's backend. Two tests call updateInfo for the IPA 6-pack and wait on
 * the view model's state. The first then drives its cart calls and reads the cart repository back
 * after each one. The third test sets the flag on BrowseFlags and builds rows from a hand-made
 * Item. `await` polls for a non-null value for up to 20 s, idling the main looper between tries.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.DynamicAttributes
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesproductspage.ui.details.ProductDetailsViewModel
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
import unnamed.BrowseFlags
import unnamed.ProductDetailMapper
import unnamed.R
import java.time.Duration

/**
 * The legacy product details' view model as the start binds it (`ProductPagesModules`), over the
 * backend stand-in: the product's page, and its cart line added, changed and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyProductDetailsTest {

    @get:Rule
    val app = SdkKoinRule(productPagesModules, withBackend = true)

    @Before
    fun signIn() {
        app.signIn()
        app.segmentReady()
    }

    private fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Blocks for the cart flow's first emission; a null cart gives an empty list, and each line
     * becomes its id paired with its quantity.
     */
    private fun cart(): List<Pair<String, Int>> =
        runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }.orEmpty().map { it.id to it.quantity }

    @Test
    fun `the legacy details show the backend's product and add, change and remove its cart line`() {
        val page = app.koin.get<ProductDetailsViewModel>()
        // Of these arguments the test relies only on the sku; the rest are null, blanks, -1 and
        // two flags.
        page.updateInfo("sku-ipa-6", null, "", "", -1L, false, true)
        // The state stays null until the product has loaded, so the wait ends with the filled
        // state.
        val shown = await { page.productDetailsState.value }
        assertEquals("IPA 6-pack", shown.titleInfo?.value)
        assertEquals(9.2, shown.priceInfo?.price)

        // Each step waits for the cart to reach its state before the next call: a line of 2, then
        // 5, then none.
        page.addProduct(2)
        await { cart().takeIf { it == listOf("sku-ipa-6" to 2) } }
        // updateProduct sets the line's quantity to 5; it does not add 5 to the 2 already there.
        page.updateProduct(5)
        await { cart().takeIf { it == listOf("sku-ipa-6" to 5) } }
        page.removeProduct()
        await { cart().takeIf { it.isEmpty() } }
    }

    @Test
    fun `the legacy details take the product's deal, its price steps in the shared prices`() {
        // The flag is set before the view model is fetched and updateInfo is called.
        app.koin.get<BrowseFlags>().promoFusionV3Enabled = true
        val page = app.koin.get<ProductDetailsViewModel>()
        page.updateInfo("sku-ipa-6", null, "", "", -1L, false, true)
        // The IPA's promotion: 15 % off from one case.
        val steps = await { page.dealsSharedPrices.value?.prices?.takeIf { it.isNotEmpty() } }
        // The deal has one price step, with a discount rate of 15.0.
        assertEquals(listOf(15.0), steps.map { it.discountRate })
    }

    @Test
    fun `the details table is the extended rows with the flag, else the attributes by position, else the basic rows`() {
        val mapper = app.koin.get<ProductDetailMapper>()
        val flags = app.koin.get<BrowseFlags>()
        // A blank unit UPC, case UPC 123, ABV 5, and two dynamic attributes listed with positions
        // 2 then 1.
        val beer = Item(
            sku = "ipa", upcUnit = "", upcCase = "123", abv = "5",
            dynamicAttributes = listOf(DynamicAttributes("Style", "IPA", 2), DynamicAttributes("Hops", "Citra", 1))
        )

        flags.extendedPDP = true
        val extended = mapper.buildRows(beer)
        // The blank unit UPC row is dropped; ABV gets its percent sign.
        assertEquals(9, extended.item.size)
        // With the blank unit UPC row dropped, the case UPC row is second.
        assertEquals(R.string.pdp_detail_upc_case, extended.item[1].title)
        assertEquals("5%", extended.item.first { it.title == R.string.pdp_detail_abv }.description.value)

        flags.extendedPDP = false
        // Without the flag the attributes become the rows, ordered by position, so Hops (1) comes
        // before Style (2) even though the list gives Style first.
        assertEquals(listOf("Hops", "Style"), mapper.buildRows(beer).item.map { it.titleText })
        // With no dynamic attributes the table falls back to three basic rows: package, container
        // and description.
        assertEquals(
            listOf(R.string.pdp_detail_package_name, R.string.pdp_detail_container_name, R.string.pdp_detail_description),
            mapper.buildRows(beer.copy(dynamicAttributes = null)).item.map { it.title }
        )
    }
}
