/*
 * Builds GetItemsUseCase by hand over the data layer's graph, with its search repository control
 * taking the search V2 qualified binding, signs in before each test and calls getItems against the
 * rule's backend. The tests cover the beer category's four products and a cart added to from them,
 * a descending-price sort with an in-stock filter, and pages past the end. They also cover an
 * empty category as an error, filters that leave nothing as Loading, a closed backend as an error
 * state, and a first sort chosen by the configured locale.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.search.di.SearchDataSourceDI
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.beesproductspage.usecases.items.GetItemsUseCase
import com.dranero.android.beesproductspage.usecases.items.ProductsState
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.sdk.network.NetworkSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import unnamed.SdkFeatureFlags
import unnamed.OptimizelyFeatureFlag
import unnamed.SearchProductRepositoryControlUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + SdkLogsModuleDI.module, withBackend = true)

    // The products page's use cases over the app's data layer (ProductsPageDI, which builds them, waits
    // for the page's view models).
    private val items: GetItemsUseCase
        get() = GetItemsUseCase(
            SearchProductRepositoryControlUseCase(
                app.koin.get(), app.koin.get(), app.koin.get(named(SearchDataSourceDI.SEARCH_V2_QUALIFIER))
            ),
            app.koin.get(),
            OptimizelyFeatureFlag(app.koin.get<SdkFeatureFlags>(), app.koin.get()),
            app.koin.get()
        )

    @Before
    fun signIn() = runBlocking {
        app.signIn()
    }

    /**
     * Casts to Success, so any other state fails the test with a ClassCastException; it returns
     * each product's name in list order.
     */
    private fun names(state: ProductsState) = (state as ProductsState.Success).products.products.map { it.itemName }

    @Test
    fun `a category's product list comes from the backend, and a product added from it is in the cart`() = runBlocking {
        // Page 0 of the beer category, with no sort and default filters.
        val beer = items.getItems(0, "beer", null, null, ShopexFilters())

        assertEquals(listOf("Lager 6-pack", "Lager 24-case", "IPA 6-pack", "Stout 4-pack"), names(beer))

        // Built from two graph dependencies. Adding 2 of the IPA shows 2 for it and 0 for a
        // product never added.
        val cart = CartUseCase(app.koin.get(), app.koin.get())
        cart.addItem("sku-ipa-6", 2, null, "beer", 2)
        assertEquals(2, cart.getQuantity("sku-ipa-6"))
        assertEquals(0, cart.getQuantity("sku-lager-6"))
    }

    @Test
    fun `the list is sorted and filtered as chosen`() = runBlocking {
        // With the stout (8.4) filtered out, the remaining prices in descending order are 26.0,
        // 9.2 and 7.5.
        val byPrice = items.getItems(0, "beer", null, ShopexSortBy.PRICE_DESC, ShopexFilters(inStock = true))

        // The stout (none in stock) is filtered out; the rest, dearest first.
        assertEquals(listOf("Lager 24-case", "IPA 6-pack", "Lager 6-pack"), names(byPrice))
    }

    @Test
    fun `a page past the end is an empty page, an empty first page is an error or a wait for other filters`() = runBlocking {
        // Page 0 holds all four products, so page 1 is an empty Success and not an error.
        assertEquals(emptyList<String>(), names(items.getItems(1, "beer", null, null, ShopexFilters())))

        val nothing = items.getItems(0, "wine", null, null, ShopexFilters())
        // A category with no products is an Error whose message is "Empty result".
        assertEquals("Empty result", (nothing as ProductsState.Error).throwable?.message)
        // Filters that leave nothing: the list waits for other filters rather than failing.
        assertEquals(ProductsState.Loading, items.getItems(0, "beer", null, null, ShopexFilters(brandName = "Fizz")))
    }

    @Test
    fun `a list the backend cannot give is an error state`() = runBlocking {
        app.backend.close()
        // Nothing listens on port 1 of the loopback address, so every request fails.
        NetworkSettings.baseUrl = "http://127.0.0.1:1/"

        // Here the failure comes back as an Error state rather than being thrown.
        assertTrue(items.getItems(0, "beer", null, null, ShopexFilters()) is ProductsState.Error)
    }

    @Test
    fun `the list's first sort is the country's`() = runBlocking {
        // Assembled from graph dependencies and called as sort() through invoke.
        val sort = SearchSortUseCase(
            ConfigUseCase(AccountUseCase(app.koin.get()), app.koin.get(), app.koin.get()), PartnerStoreUseCase(app.koin.get())
        )
        val configuration = app.koin.get<BeesConfigurationRepository>()

        // sort() is called again after each setLocale, so each result reflects the locale set just
        // before it.
        configuration.setLocale(Locale.CANADA)
        assertEquals(ShopexSortBy.RANK, sort())
        configuration.setLocale(Locale.US)
        assertEquals(ShopexSortBy.PRODUCTNAME_ASC, sort())
        // By name ascending, "Lager 24-case" comes before "Lager 6-pack" because '2' sorts before
        // '6'.
        assertEquals(
            listOf("IPA 6-pack", "Lager 24-case", "Lager 6-pack", "Stout 4-pack"),
            names(items.getItems(0, "beer", null, sort(), ShopexFilters()))
        )
    }
}
