/*
 * Reads a store's home sections through StoreDataSource, resolved from Koin with the data-source
 * and home modules plus a factory for CoroutineDispatchers, against the rule's backend. Each test
 * picks a store id whose answer shows one case: the store's own categories, a partner vendor's
 * collection pages, all sections with one error, and a failed call. Results are the first emission
 * of each flow, read inside runBlocking.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsedata.home.di.allModules
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CoroutineDispatchers
import unnamed.Destination
import unnamed.StoreDataSource

/**
 * The home sections of a store, read through the browse data's home module from the backend
 * stand-in. The browse data's core module (which holds the dispatchers) and the module registry
 * that loads both at start are not in the build yet, so the test loads the home module and the
 * dispatchers itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeSectionsTest {

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + allModules + module { factory { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default) } },
        withBackend = true
    )

    @Test
    fun `the store's categories lead to their sub-categories`() = runBlocking {
        val catalog = app.koin.get<StoreDataSource>().getCategoriesSection("acc-1", "store-own", true, false).first()

        // The store's own catalogue gives a single top category.
        assertEquals(listOf("drinks"), catalog.items.map { it.id })
        // The category leads to the Categories destination for its own id, drinks.
        assertEquals(Destination.Categories("drinks"), catalog.items.first().destination)
        assertEquals(listOf("vendor-1"), catalog.items.first().orderRestrictions)
    }

    @Test
    fun `the collection pages are those of the store's vendor`() = runBlocking {
        val collections = app.koin.get<StoreDataSource>().getCollectionsSection("acc-1", "store-partner", true).first()

        assertEquals("home_collection_page_title", collections.resourceId)
        assertEquals(listOf("col-partner"), collections.collections.map { it.collectionId })
        // A section that came back with collections carries no error.
        assertNull(collections.error)
    }

    @Test
    fun `a section left empty comes with its error`() = runBlocking {
        val sections = app.koin.get<StoreDataSource>().getAllSections("acc-1", "store-partner", true).first()

        // Every section of the store is listed in this order, including the one that reports an
        // error.
        assertEquals(
            listOf(
                "banners", "key_journey_shortcuts", "quick_order", "featured_offers", "top_deals", "par_tile",
                "shopping_list_entrypoint", "partner_seller", "register_to_buy", "popular_categories", "all_categories",
                "collection_pages", "new_products", "shop_by_brand"
            ),
            sections.categories.map { it.id }
        )
        // Only all_categories reports an error, and the single error's values hold vendor-2.
        assertEquals(listOf("all_categories"), sections.sectionErrors.map { it.sectionId })
        assertEquals(listOf("vendor-2"), sections.sectionErrors.single().error.values)
    }

    @Test
    fun `a failed call gives no categories`() = runBlocking {
        val catalog = app.koin.get<StoreDataSource>().getCategoriesSection("acc-1", "store-elsewhere", true, false).first()

        // A failed call yields an empty item list rather than an exception.
        assertTrue(catalog.items.isEmpty())
    }
}
