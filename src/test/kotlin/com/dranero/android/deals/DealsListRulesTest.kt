/*
 * Tests two parts of the legacy deals list: the paging source that loads one tab's promotions, and
 * the deals view model that decides the tabs. For paging, a hand-made DealsSource answers from a
 * fixed list of pages, or throws, or emits nothing. It sits under a GetDealsUseCase whose other
 * collaborators are proxies that throw on any call. For the screen, the view model runs on
 * unconfined dispatchers and its effects are gathered on a scope cancelled after each test. Tab
 * decisions are read after the interceptor snapshots the flags.
 */
package com.dranero.android.deals

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import com.dranero.android.beesdatasource.datasource.common.PaginationInfo
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets as ListFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacetItem
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.i_main.DealsEffect
import com.dranero.android.deals.features.list.ui.i_main.DealsEvent
import com.dranero.android.deals.features.list.ui.i_main.DealsViewModel
import com.dranero.android.deals.features.list.ui.i_main.DealsViewState
import com.dranero.android.deals.features.list.ui.ii_tabs.common.GetPagingDeals
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.sdk.SdkKoinRule
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.CoroutineDispatchers
import unnamed.CoroutinesDispatcherProvider
import unnamed.DealTypeMapper
import unnamed.DealsRepository
import unnamed.TabsPositionStateRepository
import unnamed.DealsSource
import unnamed.DeepLinkMapper
import unnamed.InternetAvailability
import unnamed.ItemMeta

/**
 * The legacy deals list's rules: which tabs the deals screen builds and which one it opens, and how
 * a tab's list pages through the promotions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsListRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + getSegmentModules(), withBackend = true)

    /**
     * Unconfined starts the effect collector right away in the caller, so effects land in the list
     * as they are emitted.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Cancels the effect collectors launched in dealsScreen so they do not outlive the test.
     */
    @After
    fun stop() = scope.cancel()

    /**
     * The id serves as both generalId and uniqueId; pages are checked by generalId.
     */
    private fun deal(id: String) = Deals(generalId = id, uniqueId = id, type = "DISCOUNT", title = "Deal $id")

    /** The deals' use case over a promotions service answering [pages] (or failing, or with nothing). */
    private fun useCase(pages: List<List<Deals>>, fails: Boolean = false, silent: Boolean = false): GetDealsUseCase {
        // Only getItems answers; getItem always gives an empty flow.
        val promotions = object : DealsSource {
            override fun getItem(page: Int?, pageSize: Int?, projection: DealsProjection, promotionId: String, itemId: String, type: DealsType?): Flow<Deals> =
                emptyFlow()

            override fun getItems(
                itemIds: List<String?>?,
                page: Int?,
                pageSize: Int?,
                projection: DealsProjection,
                type: DealsType?,
                shopexSortFilter: Pair<ShopexFilters?, com.dranero.android.browsedomain.shopex.ShopexSortBy?>
            ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = if (silent) emptyFlow() else flow {
                // Throwing inside the flow makes the failure surface on collection, not when
                // getItems is called.
                if (fails) throw IOException("the promotions service is unreachable")
                // A null page reads as page 0. The meta carries that index, the requested size (0
                // when null), pages.size and the sum of all pages' sizes; for pages of 2 and 1
                // deals, that gives 2 pages and 3 deals.
                val index = page ?: 0
                // Every page carries the same brand facet, which the paging test reads back from
                // the last page fetched.
                val brands = ShopexFacets(brands = ShopexFacetItem(options = listOf("Lager")))
                emit(Triple(pages[index], ItemMeta(index, pageSize ?: 0, pages.size, pages.sumOf { it.size }), brands))
            }
        }
        // Only the promotions source is real; the three unused() proxies throw on any call, so a
        // path that reached them would fail the test.
        return GetDealsUseCase(BrowseFlags(), promotions, unused(), unused(), unused())
    }

    /**
     * A JDK dynamic proxy for T whose every method throws with its name; Proxy requires T to be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun `a tab's list pages forward to the service's last page and hands on each page's place and facets`() = runBlocking {
        val fetched = mutableListOf<Pair<PaginationInfo, ListFacets?>>()
        // The callback records each loaded page's pagination info and facets in load order.
        val list = GetPagingDeals(
            DealType.DISCOUNT,
            useCase(listOf(listOf(deal("a"), deal("b")), listOf(deal("c")))),
            null to ShopexSortBy.DEFAULT
        ) { page, facets -> fetched += page to facets }

        // Refresh with no key loads page 0 with a load size of 2; the Append with key 1 asks for
        // the second and last page.
        val first = list.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        val last = list.load(PagingSource.LoadParams.Append(1, 2, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf("a", "b"), first.data.map { it.first.generalId })
        assertEquals(1, first.nextKey)
        assertEquals(listOf("c"), last.data.map { it.first.generalId })
        // nextKey is 1 after page 0 and null after page 1, because the service reports 2 pages in
        // total.
        assertNull(last.nextKey)
        assertEquals(listOf(0, 1), fetched.map { it.first.currentPage })
        assertEquals(listOf(2, 2), fetched.map { it.first.totalPages })
        // The facets reach the callback as the data-source facet type, with the brand options
        // carried over.
        assertEquals(listOf("Lager"), fetched.last().second?.brands?.options)
    }

    @Test
    fun `a failed or empty answer fails the page instead of ending the list`() = runBlocking {
        // fails makes collection throw; silent makes the flow complete without emitting.
        val failing = GetPagingDeals(DealType.DISCOUNT, useCase(emptyList(), fails = true), null to ShopexSortBy.DEFAULT) { _, _ -> }
        val silent = GetPagingDeals(DealType.FREE_GOOD, useCase(emptyList(), silent = true), null to ShopexSortBy.DEFAULT) { _, _ -> }

        val failed = failing.load(PagingSource.LoadParams.Refresh(null, 10, false))
        val empty = silent.load(PagingSource.LoadParams.Refresh(null, 10, false))

        // The IOException comes back as the Error's throwable instead of escaping load.
        assertTrue((failed as PagingSource.LoadResult.Error).throwable is IOException)
        // An answer with no emission also yields Error rather than an empty page with no next key.
        assertTrue(empty is PagingSource.LoadResult.Error)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the view model over the given flags, shares those flags with its interceptor, and
     * starts collecting its effects before any event is sent. It returns the view model, the
     * interceptor and the effect list for the test to drive.
     */
    private fun dealsScreen(flags: BrowseFlags): Triple<DealsViewModel, InterceptorRepository, MutableList<DealsEffect>> {
        app.segmentReady()
        // The same flags object goes to both the interceptor and the view model.
        val interceptor = InterceptorRepository(flags, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined))
        val dispatchers = CoroutinesDispatcherProvider(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val viewModel = DealsViewModel(
            app.koin.get(), dispatchers, flags, interceptor, InternetAvailability(app.application),
            DeepLinkMapper(), DealTypeMapper(), TabsPositionStateRepository()
        )
        val effects = mutableListOf<DealsEffect>()
        scope.launch { viewModel.effects.collect { effects += it } }
        idle()
        return Triple(viewModel, interceptor, effects)
    }

    @Test
    fun `the deals screen builds its tabs in the configured order and opens the linked tab first, then the user's`() {
        // Discounts are off, and the order names only free goods and combos.
        val flags = BrowseFlags(
            comboPromotionsEnabled = true,
            discountPromotionsEnabled = false,
            freeGoodPromotionsEnabled = true,
            dealsTabsOrder = listOf("FREEGOODS", "COMBOS")
        )
        val (screen, interceptor, effects) = dealsScreen(flags)

        // The deep link is sent before Load, so the linked tab is known when the tabs are built.
        screen.onEvent(DealsEvent.OnDeepLinkValue("/combos"))
        screen.onEvent(DealsEvent.Load)
        idle()
        val built = effects.filterIsInstance<DealsEffect.TabsLoaded>().single().tabs.tabs
        // Tabs follow dealsTabsOrder. DISCOUNTS is left out of the order and its flag is off, so
        // the expected list has it last and disabled.
        assertEquals(listOf("FREEGOODS" to true, "COMBOS" to true, "DISCOUNTS" to false), built.map { it.name to it.enabled })

        // Navigation waits for the interceptor's flag snapshot; the linked combos tab is index 1
        // in the built order.
        interceptor.snapshotFlags()
        idle()
        assertTrue(screen.viewState.value is DealsViewState.Tabs)
        assertEquals(DealsEffect.NavigateToTab(1), effects.last())

        // After the user picks tab 0, the next snapshot navigates there instead of to the linked
        // tab.
        screen.onEvent(DealsEvent.OnTabChanged(0))
        interceptor.snapshotFlags()
        idle()
        assertEquals(DealsEffect.NavigateToTab(0), effects.last())
    }

    @Test
    fun `with no kind of deal on the deals screen is empty`() {
        // Default BrowseFlags, which the test expects to enable no kind of deal, so the screen
        // settles on Empty.
        val (screen, interceptor, _) = dealsScreen(BrowseFlags())

        screen.onEvent(DealsEvent.Load)
        interceptor.snapshotFlags()
        idle()

        assertEquals(DealsViewState.Empty, screen.viewState.value)
    }
}
