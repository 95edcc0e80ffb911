/*
 * Checks BreadcrumbsUseCase as resolved from the browse commons module over the data layer and the
 * rule's backend. Each test first stores a signed-in user whose multi-contract account has or
 * lacks store info. It then asks for trails by product or by category and checks the names, ids,
 * home item and whether the trail is loaded or hidden.
 */
package com.dranero.android.browsecommons

import android.app.Application
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The breadcrumbs of a product page: the browse commons' use case (as the start's module binds it) over
 * the data layer's breadcrumbs, from the backend stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreadcrumbsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + SdkLogsModuleDI.module + BrowseCommonsDI.modules, withBackend = true)

    /**
     * The same store is used as every store in the StoreInfo below, and its displayName is the
     * trail's home label.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own", displayName = "Corner shop store")

    /**
     * The use case reads the current user from the user database, so a user must be stored before
     * any trail is asked for. Passing a null storeInfo gives an account without a store.
     */
    private fun signIn(storeInfo: StoreInfo?) = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop", storeInfo = storeInfo)
            )
        )
    }

    @Test
    fun `a product's trail starts at the store's home and names its categories`() = runBlocking {
        signIn(StoreInfo(ownStore, ownStore, listOf(ownStore)))

        // An empty category id with a product SKU asks for the product's trail.
        val data = app.koin.get<BreadcrumbsUseCase>().getBreadCrumbsListDetail("", "sku-ipa-6")

        assertEquals(BreadcrumbsState.LOADED, data.state)
        assertEquals("Drinks", data.tileName)
        assertEquals(listOf("Corner shop store", "Drinks", "Beer"), data.items.map { it.name })
        assertEquals(listOf("store-own", "drinks", "beer"), data.items.map { it.id })
        // The first item is the store's home, typed as Home(false), followed by the product's
        // categories from the top down.
        assertEquals(BreadcrumbsType.Home(false), data.items.first().type)
    }

    @Test
    fun `without a store there is no home, and a trail the backend cannot give stays hidden`() = runBlocking {
        signIn(null)
        val breadcrumbs = app.koin.get<BreadcrumbsUseCase>()

        // A top category alone is one item: too short to show.
        val top = breadcrumbs.getBreadCrumbsListDetail("drinks", "")
        // Without a store, no home item comes first, so a top category's trail holds just that
        // category.
        assertEquals(listOf("Drinks"), top.items.map { it.name })
        // A single item is HIDDEN, since a trail of one is too short to show.
        assertEquals(BreadcrumbsState.HIDDEN, top.state)

        // A subcategory gives its parent and itself, two items with no home in front.
        assertEquals(listOf("Drinks", "Water"), breadcrumbs.getBreadCrumbsListDetail("water", "").items.map { it.name })

        // A category the backend cannot trace gives no items and stays HIDDEN.
        val unknown = breadcrumbs.getBreadCrumbsListDetail("wine", "")
        assertEquals(BreadcrumbsState.HIDDEN, unknown.state)
        assertEquals(emptyList<String>(), unknown.items.map { it.name })
    }
}
