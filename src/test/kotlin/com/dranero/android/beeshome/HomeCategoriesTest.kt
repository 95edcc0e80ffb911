package com.dranero.android.beeshome

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.features.home.model.LoadingState
import com.dranero.android.browse.BrowseNavigator
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import unnamed.DealsActionsListener
import unnamed.Destination
import unnamed.RecommendationNavigator
import java.lang.reflect.Proxy

/**
 * The home's categories: the app's graph as its start brings it up (the categories module loaded by
 * the start), over the home BFF's all-categories section from the backend stand-in, opened through
 * the category navigator that the browse actions bind (its browse navigator recorded here). The
 * recommender's and the deals' content providers that the navigator also takes are not bound at
 * start yet, so the test gives them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCategoriesTest {

    private val opened = mutableListOf<List<Any?>>()

    @get:Rule
    val app = AppStartRule()

    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        if (method.name == "openCategory") opened += args.toList()
        null
    } as T

    @Before
    fun start() {
        loadKoinModules(module {
            single<BrowseNavigator> { recorder() }
            factory<RecommendationNavigator> { recorder() }
            factory<DealsActionsListener> { recorder() }
        })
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

    private fun loaded(): CategoryViewModel = app.koin.get<CategoryViewModel>().also { awaitLoaded(it.loading) }

    @Test
    fun `the home shows the vendor's categories, a tap opens the category from the home, and without the home service the section is left out`() {
        val viewModel = loaded()

        val state = viewModel.categoriesState.value
        assertFalse(viewModel.errorState.value)
        assertTrue(state.showCategories)
        assertEquals(listOf("Drinks"), state.allCategories.map { it.name })
        assertEquals(listOf(listOf("Drinks")), state.topSixCategories.map { row -> row.map { it.name } })
        assertEquals(Destination.Categories("drinks"), state.allCategories.single().destination)
        assertFalse(state.showMoreCategories)

        viewModel.onCategoryTileClicked(state.allCategories.single())

        val (name, id) = opened.single()
        assertEquals("Drinks" to "drinks", name to id)
        val trail = opened.single().last() as BreadcrumbsData
        assertEquals(BreadcrumbsType.Home(true), trail.items.single().type)

        // Without the home service the section is left out: no categories.
        app.backend.close()
        viewModel.fetchData(LoadingState.FULL_LOADING)
        awaitLoaded(viewModel.loading)
        assertFalse(viewModel.categoriesState.value.showCategories)
        assertTrue(viewModel.categoriesState.value.allCategories.isEmpty())
    }
}
