/*
 * Reads the categories repository from `CategoriesDataDI`, together with the data module, against
 * the backend as user-1 on "acc-1". One test reads the "drinks" category page by page, and the
 * other checks that an unknown category fails with HTTP 404.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsedata.productpage.category.di.CategoriesDataDI
import com.dranero.android.browsedomain.categories.CategoryQuery
import com.dranero.android.sdk.SdkKoinRule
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
import unnamed.CategoriesRepository
import unnamed.ItemMeta

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CataloguePageTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CategoriesDataDI.categoriesDataModule, withBackend = true)

    /**
     * This only stores the signed-in user before each test; the backend itself comes from the
     * rule.
     */
    @Before
    fun startBackend() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `a category is read page by page`() = runBlocking {
        val categories = app.koin.get<CategoriesRepository>()

        // Each emission is a pair of the category and its page metadata, destructured here.
        // `first()` takes the first emission. A default `CategoryQuery` asks for page 0, and `page
        // = "1"` asks for the next page.
        val (first, firstPage) = categories.getCategories("drinks", CategoryQuery()).first()
        val (_, lastPage) = categories.getCategories("drinks", CategoryQuery(page = "1")).first()

        assertEquals("Drinks", first?.label)
        assertEquals(listOf("Beer", "Soft drinks"), first?.categories?.map { it.label })
        // With 3 elements and a page size of 2 there are 2 pages, so page 0 has a next page and
        // page 1, the last, does not.
        assertEquals(ItemMeta(page = 0, pageSize = 2, totalPages = 2, totalElements = 3, hasNext = true), firstPage)
        assertEquals(false, lastPage?.hasNext)
    }

    @Test
    fun `an unknown category is an error of the service`() {
        val categories = app.koin.get<CategoriesRepository>()

        val error = assertThrows(HttpException::class.java) {
            // The error is raised when `first()` collects the flow, not when `getCategories` is
            // called.
            runBlocking { categories.getCategories("none", CategoryQuery()).first() }
        }

        assertEquals(404, error.code())
    }
}
