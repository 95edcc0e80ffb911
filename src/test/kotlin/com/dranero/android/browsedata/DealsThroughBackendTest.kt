/*
 * Reads the deals lists end to end under Robolectric. The chain is a Koin rule with the
 * data-source module and a backend, a Retrofit service whose interceptor reports each response to
 * an InterceptorRepository, then the remote provider, the repository and the V2 mappers.
 * repository() and combos() assemble the promotion and combo paths by hand, and each call replaces
 * the shared tabs field. The tests call them inside runBlocking and read the first emission of
 * each flow. NoV3 and NoV3Promotions throw on every call, so a test fails if a use case reaches a
 * V3 path.
 */
package com.dranero.android.browsedata

import android.app.Application
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetItemMapper
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.StockControlUseCase
import com.dranero.android.browsedata.core.repository.ConfigRepositoryImpl
import com.dranero.android.browsedata.deals.promofusionv2.combos.DealsCombosRepositoryImpl
import com.dranero.android.browsedata.deals.promofusionv2.combos.providers.remote.DealsCombosRemoteProviderImpl
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.dranero.android.browsedata.deals.promofusionv2.promotions.DealsPromotionsRepositoryImpl
import com.dranero.android.browsedata.deals.promofusionv2.promotions.providers.remote.DealsPromotionsRemoteProviderImpl
import com.dranero.android.browsedata.mappers.dto.ComboMapperV2
import com.dranero.android.browsedata.mappers.dto.DiscountMapperV2
import com.dranero.android.browsedata.mappers.dto.FreeGoodMapperV2
import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import com.dranero.android.browsedomain.usecases.GetPromotionsUseCase
import com.dranero.android.deals.features.details.deals.domain.PromoFusionUseCase
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import unnamed.BonusGroupMapper
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.ConfigRepository
import unnamed.CoroutineDispatchers
import unnamed.DealItemMapper
import unnamed.DealsApi
import unnamed.DealsCombosService
import unnamed.DealsCombosHandler
import unnamed.DealsPriceMapper
import unnamed.DealsPromotionsApi
import unnamed.DealsPromotionsHandler
import unnamed.ItemMeta
import unnamed.TabsConfiguration
import unnamed.toDatasourceDeals

/**
 * The deals lists read through the data layer (PromofusionV2 promotions: Retrofit service with the
 * deals handler, remote provider, repository, V2 mappers) from the backend stand-in, wired as the
 * deals data module wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsThroughBackendTest {

    /**
     * The rule provides the Koin container and, with withBackend, the backend that stopBackend
     * closes.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val layouts = mutableListOf<TabsConfiguration>()
    private lateinit var tabs: InterceptorRepository

    @Before
    fun startBackend() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @After
    fun stopBackend() {
        // Cancelling the scope ends the layout collectors launched by repository() before the
        // backend goes away.
        scope.cancel()
        app.backend.close()
    }

    /**
     * Builds the V2 promotions path with combos off by flag. It makes a fresh
     * InterceptorRepository, collected into layouts, and a Retrofit API whose
     * DealsPromotionsHandler reports to it. The repository gets discount and free-good mappers.
     * When accountId is given, the account repository is replaced by one that always answers that
     * id; otherwise ConfigRepositoryImpl resolves it from the stored user.
     */
    private fun repository(accountId: String? = null): DealsPromotionsRepositoryImpl {
        val koin = app.koin
        val flags = BrowseFlags(comboPromotionsEnabled = false, discountPromotionsEnabled = true, freeGoodPromotionsEnabled = true)
        tabs = InterceptorRepository(flags, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined))
        // The collector starts before the API exists, so every layout the handler causes is
        // recorded.
        scope.launch { tabs.values.collect { layouts += it } }
        // Only the interceptor set is passed in, so the rest of the Retrofit setup comes from
        // ServiceFactoryDI in Koin.
        val api = koin.get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(interceptors = setOf(DealsPromotionsHandler(tabs)))
        ).create(DealsPromotionsApi::class.java)
        val accountUseCase = AccountUseCase(koin.get())
        val settings = ConfigUseCase(accountUseCase, koin.get(), flags)
        // For example, repository("acc-unknown") asks for acc-unknown, which the last test expects
        // the backend to refuse with 404.
        val account = accountId?.let {
            object : ConfigRepository(settings) {
                override suspend fun getAccountId() = it
            }
        } ?: ConfigRepositoryImpl(settings, accountUseCase)
        // One price mapper is shared by the discount and free-good mappers, while each mapper gets
        // its own DealItemMapper.
        val priceMapper = DealsPriceMapper()
        val bonusMapper = BonusGroupMapper(DealItemMapper())
        return DealsPromotionsRepositoryImpl(
            DealsPromotionsRemoteProviderImpl(api, koin.get<BrowseFirebaseRemoteConfigProvider>(), account),
            DiscountMapperV2(DealItemMapper(), priceMapper),
            FreeGoodMapperV2(DealItemMapper(), bonusMapper, priceMapper),
            StockControlUseCase(koin.get(), flags),
            ShopexFacetsMapper(ShopexFacetItemMapper()),
            CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO)
        )
    }

    /**
     * Builds the V2 combos path the same way, but with only combos on by flag. It launches no
     * collector, so combo calls add nothing to layouts.
     */
    private fun combos(): DealsCombosRepositoryImpl {
        val koin = app.koin
        val flags = BrowseFlags(comboPromotionsEnabled = true)
        // This overwrites tabs. After repository() and then combos(), tabs points at the combos
        // interceptor.
        tabs = InterceptorRepository(flags, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined))
        val api = koin.get<ServiceFactoryDI>().getRetrofit(
            params = ServiceFactoryParameters(interceptors = setOf(DealsCombosHandler(tabs)))
        ).create(DealsCombosService::class.java)
        val accountUseCase = AccountUseCase(koin.get())
        val account = ConfigRepositoryImpl(ConfigUseCase(accountUseCase, koin.get(), flags), accountUseCase)
        return DealsCombosRepositoryImpl(
            DealsCombosRemoteProviderImpl(api, koin.get<BrowseFirebaseRemoteConfigProvider>(), account),
            ComboMapperV2(DealItemMapper(), BonusGroupMapper(DealItemMapper())),
            ShopexFacetsMapper(ShopexFacetItemMapper()),
            CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO)
        )
    }

    @Test
    fun `the combos tab lists the combos priced from the catalogue, with what is left of their limits`() = runBlocking {
        val combos = combos()

        // Only the deals list of the result triple is kept, and the !! fails the test if the first
        // emission is null.
        val (all, _, _) = combos.fetchDealsWithFacets(
            null, 0, 10, DealsProjection.LIST, DealsType.COMBO, null, Pair(null, null)
        ).first()!!
        // The same repository reads one combo by its id, and its items and prices are checked
        // below.
        val party = combos.getItem(comboId = "combo-party").first()

        assertEquals(listOf("combo-party", "combo-pick"), all.map { it.generalId })
        assertEquals(listOf("sku-lager-6", "sku-cola-12"), party.items?.map { it.label })
        // 2 x 7.50 + 1 x 6.00 = 21.00, less 10 %
        assertEquals(listOf(21.0 to 18.9), party.pricesByCombo().map { it.originalPrice to it.discountPrice })
        // adjustedLimit reports what is left of the combo's limits: 4 for the primary limit and 17
        // for the secondary one.
        assertEquals(4, party.adjustedLimit.primaryLimit)
        assertEquals(17, party.adjustedLimit.secondaryLimit)
    }

    /**
     * A combo's price list is keyed by the combo's generalId, not by an item id. A missing map or
     * key gives an empty list.
     */
    private fun com.dranero.android.browsedomain.deals.model.Deals.pricesByCombo() =
        prices?.pricesByItem?.get(generalId).orEmpty()

    /** The V3 services, which a tab must not reach while V3 is off. */
    private object NoV3 : DealsApi, ComboInventoryRepository {
        // Every override calls error. Reaching any V3 listing or combo call therefore throws
        // IllegalStateException with the message V3 asked, which fails the test.
        override fun getItem(
            promotionPlatformId: String, itemPlatformId: String, type: DealsType?, page: Int?, pageSize: Int?,
            projection: DealsProjection, crossDiscount: CrossDiscountReturnType, isGroupedFreeGoods: Boolean
        ): Flow<Deals> = error("V3 asked")

        override fun getItems(
            itemPlatformIds: List<String>?, page: Int?, pageSize: Int?, projection: DealsProjection, type: DealsType?,
            crossDiscount: CrossDiscountReturnType, isGroupedFreeGoods: Boolean, shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
        ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = error("V3 asked")

        override fun getItems(
            itemPlatformIds: List<String>, page: Int?, pageSize: Int?, projection: DealsProjection, type: DealsType?,
            shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
        ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = error("V3 asked")

        override fun fetchComboDeal(projection: DealsProjection, comboId: String, type: DealsType?): Flow<Deals> = error("V3 asked")
    }

    /**
     * The same guard for the datasource V3 promotions repository, which the details use cases
     * receive.
     */
    private object NoV3Promotions : DealsPromotionsRepositoryV3 {
        override fun getItem(promotionId: String, promoItemId: String, dealType: List<DealType>) = error("V3 asked")

        override fun getItems(
            indexList: List<String>?, page: Int?, size: Int?, projection: DealProjection, types: List<DealType>,
            sort: Pair<com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters?, com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy>
        ) = error("V3 asked")
    }

    @Test
    fun `a listed deal's details open with its first item's price steps, a free good's with its free items`() = runBlocking {
        // The use cases get these flags and the V3 guards, so any V3 call they made would throw.
        val flags = BrowseFlags()
        val promotions = repository()
        val (discounts, _, _) = promotions.getItems(
            page = 0, pageSize = 10, type = DealsType.DISCOUNT, shopexSortFilter = Pair(null, null)
        ).first()

        // The listed domain deal is turned back into the datasource model with toDatasourceDeals,
        // and its details are read through PromoFusionUseCase.
        val details = PromoFusionUseCase(promotions, NoV3Promotions, flags)
            .getPromotion(discounts.first().toDatasourceDeals(), null, DealType.DISCOUNT).first()
        // The free good is read by promotion id and item id through GetPromotionsUseCase. The !!
        // fails on a null first emission, and the result is converted the same way.
        val freeGood = GetPromotionsUseCase(flags, promotions, NoV3)("promo-cola-freegood", "sku-cola-12", DealsType.FREE_GOOD)
            .first()!!.toDatasourceDeals()

        assertEquals("sku-lager-6", details.firstPromotionItem?.itemId)
        assertTrue(details.isSteppedDiscount)
        // The steps are taken from the first promotion item. At 7.50 a case, 10 % off gives 6.75
        // from 5 cases and 20 % off gives 6.00 from 10 cases.
        assertEquals(listOf(5 to 6.75, 10 to 6.0), details.pricesFromFirstPromotionItem.map { it.stepStart to it.price })
        assertTrue(freeGood.isFreeGoodPromotion())
        assertEquals(listOf("sku-tonic-6"), freeGood.freeGoodsItems.map { it.itemId })
    }

    @Test
    fun `each tab reads its own V2 service while V3 is not on for a multi-contract account`() = runBlocking {
        // V3 is on but multi-contract is off. The assertions show GetDealsUseCase then reads the
        // V2 repositories, since the NoV3 guards in its V3 slots would otherwise throw.
        val flags = BrowseFlags(promoFusionV3Enabled = true, multiContractEnabled = false)
        val deals = GetDealsUseCase(flags, repository(), NoV3, combos(), NoV3)

        val freeGoods = deals.getDeals(DealsType.FREE_GOOD, 0, 10, Pair(null, null)).first()
        val combos = deals.getDeals(DealsType.COMBO, 0, 10, Pair(null, null)).first()

        assertEquals(listOf("promo-cola-freegood"), freeGoods.first.map { it.generalId })
        assertEquals(listOf("combo-party", "combo-pick"), combos.first.map { it.generalId })
        // The combos page metadata counts the two listed combos.
        assertEquals(2, combos.second?.totalElements)
    }

    @Test
    fun `the discounts tab lists the vendor's discounts with their price steps from the catalogue`() = runBlocking {
        // The default Shopex sort is passed explicitly here, where the other tests pass no sort.
        // The expected order is the lager promotion, then the IPA.
        val (deals, page, facets) = repository().getItems(
            page = 0, pageSize = 10, type = DealsType.DISCOUNT, shopexSortFilter = Pair(null, ShopexSortBy.DEFAULT)
        ).first()

        assertEquals(listOf("promo-lager-steps", "promo-ipa-discount"), deals.map { it.generalId })
        val lager = deals.first()
        assertEquals("sku-lager-6", lager.firstItemLabel)
        // The lager's open last step keeps a null stepEnd on this path.
        assertEquals(listOf(5 to 9, 10 to null), lager.pricesForUniqueId.map { it.stepStart to it.stepEnd })
        assertEquals(listOf(6.75, 6.0), lager.pricesForUniqueId.map { it.discountPrice })
        assertEquals(2, page?.totalElements)
        // The brand facet keeps the order in which it was answered, Northbrew then Hopfield. The
        // V3 test sorts the brands before comparing.
        assertEquals(listOf("Northbrew", "Hopfield"), facets.brands?.options)
    }

    @Test
    fun `the free goods tab lists the free items, and the first pages decide the tabs`() = runBlocking {
        val deals = repository()
        deals.getItems(page = 0, pageSize = 10, type = DealsType.DISCOUNT, shopexSortFilter = Pair(null, null)).first()
        val (freeGoods, _, _) = deals.getItems(
            page = 0, pageSize = 10, type = DealsType.FREE_GOOD, shopexSortFilter = Pair(null, null)
        ).first()
        // Both first pages returned deals, so both tabs stay on. COMBOS stays off because the
        // flags turned it off.
        tabs.disableUnavailableFlags()

        assertEquals(listOf("promo-cola-freegood"), freeGoods.map { it.generalId })
        assertEquals(listOf("sku-tonic-6"), freeGoods.single().freeGoodsItems.map { it.label })
        assertEquals(
            listOf("DISCOUNTS" to true, "FREEGOODS" to true, "COMBOS" to false),
            layouts.last().tabs.map { it.name to it.enabled }
        )
    }

    @Test
    fun `a page and a brand filter narrow the list`() = runBlocking {
        val deals = repository()

        // Page 1 with a size of 1 gives the second discount alone. hasNext is false because there
        // are 2 discounts in all.
        val (second, page, _) = deals.getItems(
            page = 1, pageSize = 1, type = DealsType.DISCOUNT, shopexSortFilter = Pair(null, null)
        ).first()
        // A filter on the brand Hopfield keeps only the IPA discount.
        val (hopfield, _, _) = deals.getItems(
            page = 0, pageSize = 10, type = DealsType.DISCOUNT,
            shopexSortFilter = Pair(ShopexFilters(brandName = "Hopfield"), null)
        ).first()

        assertEquals(listOf("promo-ipa-discount"), second.map { it.generalId })
        assertEquals(false, page?.hasNext)
        assertEquals(listOf("promo-ipa-discount"), hopfield.map { it.generalId })
    }

    @Test
    fun `one promotion is read by its id, and an unknown account is refused`() = runBlocking {
        val deal = repository().getItem(promotionId = "promo-ipa-discount", itemId = "sku-ipa-6", type = DealsType.DISCOUNT).first()
        assertEquals("IPA 6-pack 15% off", deal.title)

        // assertThrows takes a non-suspending block, hence the nested runBlocking. The refusal
        // comes out of the flow as Retrofit's HttpException.
        val error = assertThrows(HttpException::class.java) {
            runBlocking {
                repository("acc-unknown").getItems(type = DealsType.DISCOUNT, shopexSortFilter = Pair(null, null)).first()
            }
        }
        assertEquals(404, error.code())
    }
}
