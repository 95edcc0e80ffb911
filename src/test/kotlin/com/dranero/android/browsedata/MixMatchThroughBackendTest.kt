/*
 * Checks that a mix & match combo's items travel from the backend's responses through Retrofit
 * services into the V2 and V3 remote providers, and through the data source built on V2. The rule
 * starts Koin and a backend, and the @Before signs in. Each test then builds its provider from
 * services made by the Koin service factory, so every request runs for a signed-in account. A
 * provider's result is a flow whose first emission is a Result holding the items, the page
 * metadata and the facets. A backend error stays inside that Result instead of being thrown.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedata.deals.promofusionv2.mixmatch.providers.MixMatchRemoteProviderV2Impl
import com.dranero.android.browsedata.deals.promofusionv3.mixmatch.providers.MixMatchRemoteProviderV3Impl
import com.dranero.android.browsedomain.availability.model.AvailabilitySource
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import unnamed.BrowseFlags
import unnamed.ComboItemsApi
import unnamed.ComboItemsApiV3
import unnamed.DealsItemMapper
import unnamed.MixMatchDataSource
import unnamed.MixMatchMapper
import unnamed.PageInfoMapper

/**
 * A mix & match combo's items read through the data layer's providers (promotions V2 and V3: the
 * Retrofit services, the providers, their mappers) from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MixMatchThroughBackendTest {

    /**
     * Starts Koin with the data-source module and a backend; every app.koin.get() below resolves
     * from it, so it must be in place before any test body runs.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Signing in before each test gives every AccountUseCase built below an account to read.
     */
    @Before
    fun signIn() = app.signIn()

    /**
     * Creates an implementation of the given Retrofit interface from the factory held in Koin,
     * with default parameters, so its calls reach the rule's backend.
     */
    private fun <T> service(type: Class<T>): T =
        app.koin.get<ServiceFactoryDI>().getRetrofit(params = ServiceFactoryParameters()).create(type)

    /**
     * Builds a fresh V2 provider on each call; the V2 test, the data source test and the failure
     * test each get their own.
     */
    private fun v2() = MixMatchRemoteProviderV2Impl(
        service(ComboItemsApi::class.java), DealsItemMapper(), AccountUseCase(app.koin.get()), StockControlUseCase(app.koin.get(), BrowseFlags())
    )

    @Test
    fun `the V2 provider lists a combo's items at the combo's discount, with the page and the brand facet`() = runBlocking {
        // The query map's pageSize of 1 asks for one item per page, so only the first of the
        // combo's items comes back.
        val (items, meta, facets) = v2().fetchComboWithFacets("combo-pick", "deals", mapOf("pageSize" to "1")).first().getOrThrow()

        assertEquals(listOf("sku-ipa-6"), items.map { it.id })
        // 9.20 less 5 %
        assertEquals(9.2 to 8.74, items.single().originalPrice to items.single().promotionalPrice)
        // Each item carries the combo's id as its promotion id, which links it back to the deal.
        assertEquals("combo-pick", items.single().promotionId)
        // One item per page out of two items gives totalPages 2, and page one still has a next
        // page.
        assertEquals(2, meta!!.totalPages)
        assertTrue(meta.hasNext)
        assertEquals(listOf("Hopfield"), facets!!.brands!!.options)
    }

    @Test
    fun `the V3 provider lists the items with their deal, stock and seller`() = runBlocking {
        val provider = MixMatchRemoteProviderV3Impl(
            service(ComboItemsApiV3::class.java), AccountUseCase(app.koin.get()), MixMatchMapper(), PageInfoMapper()
        )

        // The V3 provider takes its own path and no query parameters, so both items arrive on one
        // page whose pageSize is 2.
        val (items, meta, facets) = provider.fetchComboWithFacets("combo-pick", "deals/v3", emptyMap()).first().getOrThrow()

        assertEquals(listOf("sku-ipa-6", "sku-stout-4"), items.map { it.productId })
        assertEquals(listOf("combo-pick", "combo-pick"), items.map { it.dealPlatformId })
        // V3 items also carry availability, a discounted price and a vendor, which V2 items are
        // not checked for here.
        assertEquals(AvailabilitySource.INVENTORY, items.first().availability!!.availability)
        // The same 5 % off 9.20 as in V2, compared with a tolerance because it is a Double.
        assertEquals(8.74, items.first().discountedPrice!!, 0.001)
        assertEquals("vendor-1", items.first().vendorInfo!!.vendorId)
        assertEquals(2, meta!!.pageSize)
        assertEquals(listOf("Hopfield"), facets!!.brands!!.options)
    }

    @Test
    fun `the mix & match data source sends the page and the chosen filters`() = runBlocking {
        val source = MixMatchDataSource(v2(), "deals")

        // Page 0 with size 1 returns one item, while the meta's totalElements still counts both
        // items of the combo.
        val (firstPage, meta, _) = source.searchPage("combo-pick", 0, 1, ShopexFilters() to ShopexSortBy.DEFAULT).first().getOrThrow()
        // A brand filter that matches no item gives an empty list, not a failure.
        val (otherBrand, _, _) = source.searchPage("combo-pick", 0, 10, ShopexFilters(brandName = "Northbrew") to ShopexSortBy.DEFAULT).first().getOrThrow()

        assertEquals(listOf("sku-ipa-6"), firstPage.map { it.id })
        assertEquals(2, meta!!.totalElements)
        assertTrue(otherBrand.isEmpty())
    }

    @Test
    fun `a combo the account's seller does not have comes as a failure, not an exception`() = runBlocking {
        // The 404 arrives as the flow's first emission, a failed Result; exceptionOrNull hands
        // over the HttpException without throwing it.
        val result = v2().fetchComboWithFacets("combo-none", "deals", emptyMap()).first()

        assertEquals(404, (result.exceptionOrNull() as HttpException).code())
    }
}
