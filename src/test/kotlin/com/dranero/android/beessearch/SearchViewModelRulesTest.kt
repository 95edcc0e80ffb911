/*
 * Checks SearchComposeViewModel's rules with no screen at all. SdkKoinRule starts Koin with the
 * search's modules and a backend, and a user is signed in before each test. Tests set the view
 * model's query, trigger searches or quantity changes, and poll its view state, history or the
 * cart through await. await advances the main looper until a value appears or 20 seconds pass.
 */
package com.dranero.android.beessearch

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.home.di.HomeDI
import com.dranero.android.beessearch.di.SearchDI
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel.SearchTriggerMethod
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsedomain.pallet.di.palletModule
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.NetworkSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SearchProductRepositoryControlUseCase
import unnamed.SearchUiState
import java.time.Duration

/**
 * The search view model's rules, with the search's modules as the start loads them and the backend
 * stand-in: which first screen shows, what a search keeps, and what the cell's button does to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelRulesTest {

    /**
     * These modules are the ones the search view model needs, and withBackend lets searches and
     * cart calls get real answers.
     */
    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseCommonsDI.modules + palletModule + BrowseDomainDI.getModules() +
            HomeDI.homeModule + CollectionsDI.module + SearchDI.searchModule,
        withBackend = true
    )

    /**
     * Signing in and waiting for the segment run before each test, since the view model and
     * repositories are resolved after this point.
     */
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
     * Sets the query, then searches as if from the keyboard. The await skips the transient
     * Refreshing, Idle and Initial states and returns the first settled one, such as SearchResult,
     * NoResults or Error.
     */
    private fun SearchComposeViewModel.search(text: String): SearchUiState {
        getSearchQuery().value = text
        doSearch(SearchTriggerMethod.TRIGGER_METHOD_KEYBOARD)
        return await { getViewState().takeIf { it !is SearchUiState.Refreshing && it !is SearchUiState.Idle && it !is SearchUiState.Initial } }
    }

    /** The view model on its first screen, the recent searches (its history's first answer is in). */
    private fun withRecentSearch(): SearchComposeViewModel {
        // The term is stored before the view model is created, so its first history read finds a
        // term and its state becomes Initial, not Idle.
        runBlocking { app.koin.get<SearchProductRepositoryControlUseCase>().repository.insertTermOnSearchHistory("lager") }
        val search = app.koin.get<SearchComposeViewModel>()
        await { search.getViewState().takeIf { it == SearchUiState.Initial } }
        return search
    }

    private fun history() = runBlocking {
        // Takes the history flow's first emission and keeps only the terms.
        app.koin.get<SearchProductRepositoryControlUseCase>().repository.getAllSearchHistory().first().map { it.term }
    }

    @Test
    fun `the first screen invites to search until there are recent searches, and an emptied field goes back to it`() {
        val search = app.koin.get<SearchComposeViewModel>()
        // With an empty history, the first screen is Idle.
        await { search.getViewState().takeIf { it == SearchUiState.Idle } }

        runBlocking { app.koin.get<SearchProductRepositoryControlUseCase>().repository.insertTermOnSearchHistory("lager") }
        // The term is stored only after the view model has started. Typing "la" then yields the
        // autocomplete state, which lists matches while typing.
        search.getSearchQuery().value = "la"
        search.onSearchQueryChanged()
        await { search.getViewState() as? SearchUiState.DynamicResultsAutocomplete }

        search.getSearchQuery().value = ""
        search.onSearchQueryChanged()
        // The emptied field returns to Initial at once; this is asserted without polling.
        assertEquals(SearchUiState.Initial, search.getViewState())
        assertEquals(listOf("lager"), search.getSearchHistoryMutable().value.map { it.term })
    }

    @Test
    fun `a search is made and kept with its text trimmed, and nothing found or no answer are their own screens`() {
        val search = withRecentSearch()

        // The leading and trailing spaces are dropped before the search, so the query kept is
        // "Hopfield".
        val found = search.search("  Hopfield ") as SearchUiState.SearchResult
        assertEquals(listOf("IPA 6-pack", "Stout 4-pack"), found.products.map { it.item.itemName })
        assertEquals("Hopfield", search.getSearchQuery().value)
        assertEquals(2, search.getTotalResults().value)
        // History is written in the background, so it is polled; only the trimmed form may be
        // stored.
        await { history().takeIf { "Hopfield" in it && " Hopfield " !in it } }

        // A text with no products gives the NoResults state, not an empty SearchResult.
        assertEquals(SearchUiState.NoResults, search.search("absinthe"))

        app.backend.close()
        // With the backend closed and the base URL set to a local address with no server, the next
        // search can only fail and so becomes Error.
        NetworkSettings.baseUrl = "http://127.0.0.1:1/"
        assertTrue(search.search("lager") is SearchUiState.Error)
    }

    @Test
    fun `the cell's button adds the product, changes its quantity or removes it, as the cart holds it`() {
        val search = withRecentSearch()
        val cell = (search.search("Hopfield") as SearchUiState.SearchResult).products.first()
        val cart = app.koin.get<CartRepository>()
        // Maps each cart line's id to its quantity; a null cart counts as empty.
        fun inCart() = runBlocking { cart.fetchCartItems().first() }.orEmpty().associate { it.id to it.quantity }

        // The first argument is the quantity the cart should hold: 2 adds the product, 5 changes
        // it and 0 removes it, as the awaits below check.
        search.onButtonClicked(2, cell, 0)
        await { inCart().takeIf { it == mapOf(cell.id to 2) } }

        search.onButtonClicked(5, cell, 0)
        await { inCart().takeIf { it == mapOf(cell.id to 5) } }

        search.onButtonClicked(0, cell, 0)
        await { inCart().takeIf { it.isEmpty() } }
        // The cell shows what the cart holds.
        assertEquals(0, await { (search.getViewState() as SearchUiState.SearchResult).products.first().quantity })
    }
}
