/*
 * Builds GetDetailsUseCase by hand over the data layer's graph, with a marketplace use case whose
 * V3 promotion and combo repositories only throw, and signs in before each test. Each test reads
 * the first emission of the details flow, a pair of item and error. The tests check a known
 * product's fields, that an unknown id gives null and null, and that the call throws once the
 * backend is closed and the base URL points at a port where nothing listens.
 */
package com.dranero.android.beesproductspage

import android.app.Application
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesproductspage.usecases.details.DetailsMarketplaceUseCase
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.sdk.network.NetworkSettings
import kotlinx.coroutines.flow.Flow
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
import unnamed.ComboInventoryRepository
import unnamed.ItemMeta
import unnamed.OptimizelyFeatureFlag
import unnamed.SdkFeatureFlags
import com.dranero.android.browsedomain.deals.model.Deals as DomainDeals
import com.dranero.android.browsedomain.shopex.ShopexFacets as DomainShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters as DomainShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy as DomainShopexSortBy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsTest {

    /**
     * Starts a backend alongside the data layer's and logging modules.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + SdkLogsModuleDI.module, withBackend = true)

    // The V3 (marketplace) details read the promotions services, whose repositories are not in the
    // build yet; with promoFusionV3Enabled off (the remote-config default) the details never ask them.
    private val noPromotionsV3 = object : DealsPromotionsRepositoryV3 {
        // error runs when the method is called, not when the flow is collected, so any call ends
        // in an IllegalStateException.
        override fun getItem(promotionId: String, promoItemId: String, dealType: List<DealType>): Flow<Deals> =
            error("no V3 promotions")

        override fun getItems(
            indexList: List<String>?, page: Int?, size: Int?, projection: DealProjection, types: List<DealType>,
            sort: Pair<ShopexFilters?, ShopexSortBy>
        ): Flow<Triple<List<Deals>, PaginationInfoV3?, ShopexFacets?>> = error("no V3 promotions")
    }
    /**
     * Same for the combo repository: every method throws on call.
     */
    private val noCombosV3 = object : ComboInventoryRepository {
        override fun getItems(
            itemPlatformIds: List<String>, page: Int?, pageSize: Int?, projection: DealsProjection, type: DealsType?,
            shopexSortFilter: Pair<DomainShopexFilters?, DomainShopexSortBy?>
        ): Flow<Triple<List<DomainDeals>, ItemMeta?, DomainShopexFacets>> = error("no V3 combos")

        override fun fetchComboDeal(projection: DealsProjection, comboId: String, type: DealsType?): Flow<DomainDeals> =
            error("no V3 combos")
    }

    /**
     * A getter, so a new use case is built from the started graph on each access.
     */
    private val details: GetDetailsUseCase
        get() = GetDetailsUseCase(
            app.koin.get(),
            app.koin.get(),
            OptimizelyFeatureFlag(app.koin.get<SdkFeatureFlags>(), app.koin.get()),
            app.koin.get(),
            DetailsMarketplaceUseCase(app.koin.get(), app.koin.get(), noPromotionsV3, noCombosV3)
        )

    @Before
    fun signIn() = runBlocking {
        app.signIn()
    }

    @Test
    fun `a product's details come from the backend`() = runBlocking {
        // first() takes only the first emission, split into the item and the error.
        val (item, error) = details("sku-ipa-6", true).first()

        assertEquals("IPA 6-pack", item?.itemName)
        assertEquals("Hopfield", item?.brandName)
        assertEquals(9.2, item?.price)
        assertNull(error)
    }

    @Test
    fun `an unknown product has no details, and details the backend cannot give fail`() = runBlocking {
        // An id the backend does not know gives neither an item nor an error.
        assertEquals(null to null, details("sku-none", true).first())

        app.backend.close()
        // Nothing listens on port 1 of the loopback address, so the request cannot connect.
        NetworkSettings.baseUrl = "http://127.0.0.1:1/"
        // The failure escapes from first() as an exception instead of arriving as the pair's
        // error; the nested runBlocking is needed because the lambda is not a suspend function.
        assertThrows(Exception::class.java) { runBlocking { details("sku-ipa-6", true).first() } }
        // Ends the body with Unit so that the test, as an expression body over runBlocking,
        // returns void as JUnit needs.
        Unit
    }
}
