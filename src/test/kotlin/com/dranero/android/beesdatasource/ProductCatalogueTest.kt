/*
 * Checks catalogue reads of products, search pages, categories and delivery dates against the
 * backend from SdkKoinRule. Every test runs signed in as acc-1 from the @Before step, unless it
 * signs in again itself. The reads return flows of which only the first emission is taken, so
 * backend errors surface as HttpException from first(). One test switches the item read to the V3
 * service through a remote-config default.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository.DeliveryWindowsV2Repository
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryHeaderV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryProjection
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryQueryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsQuery
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.time.DayOfWeek
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCatalogueTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * JUnit runs this after the rule's setup and before each test, so the account is set before
     * any lookup.
     */
    @Before
    fun startBackend() = runBlocking {
        app.signIn("acc-1")
    }

    @Test
    fun `a product is read by its id`() = runBlocking {
        val item = app.koin.get<ItemsRepository>().getItemByIdAsync("sku-ipa-6", ItemsQuery()).first()

        assertEquals("IPA 6-pack", item?.itemName)
        assertEquals("Hopfield", item?.brandName)
        assertEquals(9.2, item?.price)
        assertEquals(60, item?.inventoryCount)
        assertEquals(StockControlType.NONE, item?.solutionType)
    }

    @Test
    fun `a product the catalogue does not hold is null`() = runBlocking {
        // An unknown id yields null from the flow, not an error.
        assertNull(app.koin.get<ItemsRepository>().getItemByIdAsync("sku-none", ItemsQuery()).first())
    }

    @Test
    fun `with the V3 items service a product is read for the multi-contract account`() = runBlocking {
        // Enabling itemsV3Enabled and giving the itemsV3 endpoint sends the read to the V3
        // service. The product returned there carries the multi-contract account's vendor and an
        // aging group.
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "browse_configuration_bees" to
                    """{"prod": {"endpoints": {"itemsV3": "catalogue/v3/items"}, "configs": {"itemsV3Enabled": true}}}"""
            )
        )

        val item = app.koin.get<ItemsRepository>().getItemByIdAsync("sku-cola-12", ItemsQuery()).first()

        assertEquals("Cola 12-pack", item?.itemName)
        assertEquals("vendor-1", item?.vendorId)
        assertEquals(200, item?.inventoryCount)
        assertEquals("REGULAR", item?.agingGroup)
    }

    @Test
    fun `the catalogue is searched page by page`() = runBlocking {
        val search = app.koin.get<SearchProductRepository>()

        // With pageSize 3, the five matching products fill page 0 with three and page 1 with the
        // last two. The first call omits page and is expected to get the first page.
        val firstPage = search.findProductsAsync(query = "pack", pageSize = 3).first()
        val lastPage = search.findProductsAsync(query = "pack", page = 1, pageSize = 3).first()

        assertEquals(listOf("Lager 6-pack", "IPA 6-pack", "Stout 4-pack"), firstPage.products.map { it.itemName })
        assertEquals(listOf("Cola 12-pack", "Tonic 6-pack"), lastPage.products.map { it.itemName })
    }

    @Test
    fun `a search within a category finds only its products`() = runBlocking {
        // The lager and IPA also contain "6-pack", but they are expected outside soft-drinks, so
        // only the tonic remains.
        val page = app.koin.get<SearchProductRepository>().findProductsAsync(query = "6-pack", categoryId = "soft-drinks").first()

        assertEquals(listOf("sku-tonic-6"), page.products.map { it.id })
    }

    @Test
    fun `a search for an account the service does not know fails`() {
        // Replaces the acc-1 sign-in from @Before with acc-9, which the search service does not
        // know.
        app.signIn("acc-9")

        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.koin.get<SearchProductRepository>().findProductsAsync(query = "lager").first() }
        }

        assertEquals(404, error.code())
    }

    @Test
    fun `a category's sub-categories are read through the product list`() = runBlocking {
        // The limit and page are passed as strings. A limit of 2 returns beer and soft-drinks with
        // hasNext true, so more sub-categories exist.
        val (category, pagination) = app.koin.get<CategoryRepository>().getCategoryAsync(
            parentId = "drinks",
            categoryHeader = CategoryHeaderV3(null),
            query = CategoryQueryV3(projection = CategoryProjection.TREE.name, limit = "2", page = "0")
        ).first()

        assertEquals("Drinks", category?.name)
        assertEquals(listOf("beer", "soft-drinks"), category?.categories?.map { it.categoryId })
        assertEquals(true, pagination?.hasNext)
    }

    @Test
    fun `the latest delivery date is the account's last delivery day of the next two weeks`() = runBlocking {
        val latest = LocalDate.parse(app.koin.get<DeliveryWindowsV2Repository>().getLatestDeliveryDate())

        // The expected date is the last Monday or Thursday in the 14 days after today. If today is
        // a Wednesday, day +12 is the last Monday and day +14 is a Wednesday, so day +12 is
        // expected. Any 7 days contain a Monday, so last always finds a match.
        val expected = (1L..14L).map { LocalDate.now().plusDays(it) }
            .last { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }
        assertEquals(expected, latest)
    }
}
