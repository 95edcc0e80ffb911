/*
 * Checks the V3 promotions and combos paths as they are resolved from Koin with the data-source,
 * browse-commons, mappers and deals data modules, against the rule's backend. Each test begins
 * signed in and reads the first emission of a flow inside runBlocking. The last test compares the
 * combos tab of GetDealsUseCase with multi-contract on and off while promotions V3 is on.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedata.mappers.di.mappersDataModule
import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.DealsApi
import com.dranero.android.browsedata.deals.di.modules as dealsDataModules

/**
 * The promotions V3 data path as the deals data module and the data mappers' module wire it: the
 * Retrofit services with the deals handlers, the V3 remote providers, repositories and mappers,
 * reading the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsV3ThroughBackendTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + BrowseCommonsDI.modules + mappersDataModule + dealsDataModules, withBackend = true)

    @Before
    fun signIn() = app.signIn()

    @Test
    fun `the V3 promotions list the discounts with a price step a range and the free goods with their items`() = runBlocking {
        // DealsApi is resolved from the modules here, not built by hand as in the V2 tests.
        val promotions = app.koin.get<DealsApi>()

        val (discounts, meta, facets) = promotions.getItems(
            page = 0, pageSize = 10, type = DealsType.DISCOUNT, crossDiscount = CrossDiscountReturnType.DEFAULT,
            shopexSortFilter = Pair(null, null)
        ).first()
        val (freeGoods, _, _) = promotions.getItems(
            page = 0, pageSize = 10, type = DealsType.FREE_GOOD, crossDiscount = CrossDiscountReturnType.DEFAULT,
            shopexSortFilter = Pair(null, null)
        ).first()

        assertEquals(listOf("promo-lager-steps", "promo-ipa-discount"), discounts.map { it.generalId })
        // vendorDealId differs from generalId, so the mapping keeps both ids for each deal.
        assertEquals(listOf("v1-lager-steps", "v1-ipa"), discounts.map { it.vendorDealId })
        // 7.50 a case: from 5 cases 10 % off, from 10 cases 20 % off
        assertEquals(
            listOf(Triple(5, 9, 6.75), Triple(10, null, 6.0)),
            discounts.first().pricesForUniqueId.map { Triple(it.stepStart, it.stepEnd, it.discountPrice) }
        )
        // The metadata reports page 0, the page that was asked for.
        assertEquals(0, meta?.page)
        // The brands are sorted before comparing, so the assertion does not depend on facet order.
        assertEquals(listOf("Hopfield", "Northbrew"), facets.brands?.options?.sorted())
        assertEquals(listOf("promo-cola-freegood"), freeGoods.map { it.generalId })
        assertEquals(listOf("sku-tonic-6"), freeGoods.single().freeGoodsItems.map { it.label })
    }

    @Test
    fun `the data layer's V3 repository gives one promotion as the deals model`() = runBlocking {
        val promotions = app.koin.get<DealsPromotionsRepositoryV3>()

        // getItem takes the promotion id, the promoted item's id and a list of deal types.
        val freeGood = promotions.getItem("promo-cola-freegood", "sku-cola-12", listOf(DealType.FREE_GOOD)).first()

        assertEquals("promo-cola-freegood", freeGood.generalId)
        // items holds the promoted item and freeGoodsItems holds the free one, each compared by
        // itemId.
        assertEquals(listOf("sku-cola-12"), freeGood.items?.map { it.itemId })
        assertEquals(listOf("sku-tonic-6"), freeGood.freeGoodsItems?.map { it.itemId })
    }

    @Test
    fun `the V3 combos of an item come priced from the catalogue with what is left of their limits`() = runBlocking {
        val combos = app.koin.get<ComboInventoryRepository>()

        val (found, _, _) = combos.getItems(
            listOf("sku-cola-12"), 0, 10, DealsProjection.LIST, DealsType.COMBO, Pair(null, null)
        ).first()

        val party = found.single()
        assertEquals("combo-party", party.generalId)
        // 2 x 7.50 + 1 x 6.00 = 21.00, less 10 %
        assertEquals(listOf(21.0 to 18.9), party.pricesForCombo().map { it.originalPrice to it.discountPrice })
        // For this combo, availableQty matches the primary limit of 4.
        assertEquals(4, party.availableQty)
        assertEquals(4, party.adjustedLimit.primaryLimit)
        assertEquals(17, party.adjustedLimit.secondaryLimit)
    }

    private fun com.dranero.android.browsedomain.deals.model.Deals.pricesForCombo() =
        prices?.pricesByItem?.get(generalId).orEmpty()

    @Test
    fun `with promotions V3 and multi-contract on the combos tab reads the V3 combos, fixed ones while interactive combos are off`() = runBlocking {
        val koin = app.koin
        // Every dependency except the flags comes from Koin, so the two use cases differ only in
        // multiContractEnabled.
        fun useCase(flags: BrowseFlags) = GetDealsUseCase(flags, koin.get(), koin.get(), koin.get(), koin.get())

        val (v3, _, _) = useCase(BrowseFlags(promoFusionV3Enabled = true, multiContractEnabled = true))
            .getDeals(DealsType.COMBO, 0, 10, Pair(null, null)).first()
        val (v2, _, _) = useCase(BrowseFlags(promoFusionV3Enabled = true, multiContractEnabled = false))
            .getDeals(DealsType.COMBO, 0, 10, Pair(null, null)).first()

        // With multi-contract on, the V3 combos give only combo-party, while the V2 path lists
        // both combos.
        assertEquals(listOf("combo-party"), v3.map { it.generalId })
        assertEquals(listOf("combo-party", "combo-pick"), v2.map { it.generalId })
    }
}
