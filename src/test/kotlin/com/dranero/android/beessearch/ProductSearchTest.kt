/*
 * Tests SearchInteractor against the backend with only the data-source and Shopex modules in Koin.
 * Because of that, the interactor is assembled by hand from its use cases, and the search
 * repository is taken under the v2 qualifier. The `search` getter builds a fresh interactor on
 * every read, so state lasts between calls only where Koin and the user database hold it, as with
 * the search history. `signIn` stores a user with an account straight in the user database before
 * each test. `find` runs one search and expects its flow to emit exactly one result.
 */
package com.dranero.android.beessearch

import android.app.Application
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdatasource.datasource.search.di.SearchDataSourceDI
import com.dranero.android.beessearch.ui.interactors.SearchInteractor
import com.dranero.android.beessearch.ui.usecase.SearchAutocompleteUseCaseImpl
import com.dranero.android.beessearch.ui.usecase.SearchComposeUseCase
import com.dranero.android.beessearch.ui.usecase.AutocompleteState
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.qualifier.named
import org.robolectric.annotation.Config
import unnamed.SearchParametersFlags
import unnamed.SearchProductRepositoryControlUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSearchTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + ShopexCommonsDI.getAllModules(), withBackend = true)

    // Wired as the first commit's SearchDI defines it (that module waits for the search screens' classes).
    private val search: SearchInteractor
        get() = SearchInteractor(
            SearchComposeUseCase(
                SearchProductRepositoryControlUseCase(
                    app.koin.get(), app.koin.get(), app.koin.get(named(SearchDataSourceDI.SEARCH_V2_QUALIFIER))
                )
            ),
            app.koin.get(),
            SearchAutocompleteUseCaseImpl(app.koin.get(), app.koin.get())
        )

    @Before
    fun signIn() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"))
        )
    }

    /**
     * `single()` fails if the flow emits no value or more than one, so each search must give
     * exactly one ApiResult. Page 0, the default sort and a page size of 50 are the same for every
     * call.
     */
    private fun find(query: String?, flags: SearchParametersFlags = SearchParametersFlags()) = runBlocking {
        search.searchProducts(query, 0, ShopexSortBy.DEFAULT, null, 50, flags).single()
    }

    @Test
    fun `a search lists the matching products and the term joins the recent searches`() = runBlocking {
        // Neither product expected below has Hopfield in its name.
        val result = find("Hopfield")

        // The cast fails the test if the search gave anything other than a success.
        val page = (result as ApiResult.Success<SearchProductsPage>).success
        assertEquals(listOf("IPA 6-pack", "Stout 4-pack"), page.products.map { it.itemName })

        search.insertTermOnSearchHistory("hopfield")
        search.insertTermOnSearchHistory("cola")
        val recent = search.getAllSearchHistory().first()
        assertEquals(setOf("hopfield", "cola"), recent.map { it.term }.toSet())

        // Deletes by the id the history returned, after which the history read again holds only
        // the other term.
        search.deleteTermFromSearchHistory(recent.first { it.term == "cola" }.id)
        assertEquals(listOf("hopfield"), search.getAllSearchHistory().first().map { it.term })
    }

    @Test
    fun `the query is sent lowercased and a search with nothing found is an empty page`() {
        // The uppercase query still finds both lagers, in the listed order.
        val upper = find("LAGER") as ApiResult.Success<SearchProductsPage>
        assertEquals(listOf("Lager 6-pack", "Lager 24-case"), upper.success.products.map { it.itemName })

        // With the narcotic check on, an empty first page is searched again with narcotics included;
        // nothing found then either gives the empty page, not an error.
        val none = find("absinthe", SearchParametersFlags(includeNarcotic = true))
        assertEquals(emptyList<Any>(), (none as ApiResult.Success<SearchProductsPage>).success.products)
    }

    @Test
    fun `a search the backend refuses is a failure, not a crash`() {
        app.backend.close()
        NetworkSettings.baseUrl = "http://127.0.0.1:1/"

        // The refused request comes back as ApiResult.Failure through the single emission, rather
        // than as an exception thrown from `find`.
        assertTrue(find("lager") is ApiResult.Failure<*>)
    }

    @Test
    fun `the autocomplete offers brands, queries and products within the configured sizes`() = runBlocking {
        search.insertTermOnSearchHistory("hop ale")
        // Collects every state until the flow ends; the first must be Loading and the last the
        // Success that holds the raw suggestions.
        val states = search.searchAutocomplete("Hop") {}.toList()

        assertEquals(AutocompleteState.Loading, states.first())
        val autocomplete = (states.last() as AutocompleteState.Success).items
        // formatAutocomplete groups the typed text, the stored history and the raw suggestions
        // into recent terms, brands, queries and products.
        val shown = search.searchAutocompleteUseCase.formatAutocomplete("Hop", search.getAllSearchHistory().first(), autocomplete)

        // The only recent term offered is the one stored above.
        assertEquals(listOf("hop ale"), shown.recentItems.map { it.term })
        assertEquals(listOf("Hopfield"), shown.brandItems.map { it.name })
        // Products named after the text: none here (the brand matched, the names did not).
        assertEquals(emptyList<String>(), shown.skuItems.map { it.platformId })
    }

    @Test
    fun `short texts show no suggestions and a blank text asks nothing`() = runBlocking {
        // "la" is two characters long, so the lists below expect queries but no product
        // suggestions.
        val states = search.searchAutocomplete("la") {}.toList()
        val autocomplete = (states.last() as AutocompleteState.Success).items
        val shown = search.searchAutocompleteUseCase.formatAutocomplete("la", emptyList(), autocomplete)

        // Queries need 2 characters, products 3 (search_configuration's autocompleteTypes).
        assertEquals(listOf("lager 6-pack", "lager 24-case", "cola 12-pack"), shown.queryItems.map { it.query })
        assertEquals(emptyList<String>(), shown.skuItems.map { it.name })

        var cancelled = 0
        // A blank text makes the flow end without emitting anything, yet its callback still runs,
        // and runs exactly once.
        assertEquals(emptyList<AutocompleteState>(), search.searchAutocomplete("  ") { cancelled++ }.toList())
        assertEquals(1, cancelled)
    }
}
