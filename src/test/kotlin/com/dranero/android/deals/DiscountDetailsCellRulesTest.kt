/*
 * Checks the cell that DealsCellMapper builds for a deal with one item. The mapper is wired by
 * hand from its use cases and mappers, and Koin supplies the other parts. Each test goes through
 * props, which calls mapToProps with the deal, the quantity picked, 0 and the discount ranges
 * price option. deal files the item's prices under "sku-1", the same label that item sets. signIn
 * runs before each test, so the lazy mapper is first built after sign-in, on the first props call.
 */
package com.dranero.android.deals

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AddQuantifierMapper
import unnamed.BrowseFlags
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.CrossDiscountConditionProgressUseCase
import unnamed.CrossDiscountItem
import unnamed.CrossDiscountProgressMapper
import unnamed.DealsCellMapper
import unnamed.DescriptionFormatter
import unnamed.DiscountCueProvider
import unnamed.DiscountCuesMapper
import unnamed.GetPriceToConsumerUseCase
import unnamed.GetQuantifierStateUseCase
import unnamed.HasOutOfStockMessage
import unnamed.InputStateUseCase
import unnamed.ItemPrice
import unnamed.PriceMap
import unnamed.PromotionDescriptionUseCase
import unnamed.SuggestedPricePropsMapper
import unnamed.SoldByBadgeUseCase
import unnamed.VolumeInfo

/**
 * The discount details' cell (what the Compose discount details show and put in the cart): the
 * price at the step the quantity picked falls in, the steps for its table, and the out-of-stock
 * label once the quantity picked takes all the stock left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountDetailsCellRulesTest {

    /**
     * Starts a Koin graph from the data source, browse domain, browse commons and collections
     * modules, with withBackend = true. Each app.koin.get() below is resolved by type from this
     * graph, so each of those types must be bound in one of these modules.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + BrowseDomainDI.getModules() + BrowseCommonsDI.modules + CollectionsDI.module, withBackend = true)

    @Before
    fun signIn() {
        // Runs before each test body, ahead of the first read of the lazy mapper.
        app.signIn()
    }

    /**
     * Lazy, so it is built inside a test, after the rule has started Koin. An eager initializer
     * reading app.koin would run when the test instance is constructed, before the rule is
     * applied.
     */
    private val mapper by lazy {
        // One BrowseFlags instance goes to the config, the cue provider, the sold-by badge and the
        // price-to-consumer use case, so they all read the same flags.
        val flags = BrowseFlags()
        val config = ConfigUseCase(AccountUseCase(app.koin.get()), app.koin.get(), flags)
        // stepped is shared by the cell mapper and the cross discount progress mapper. outOfStock
        // is shared by the cell mapper and the add-quantifier mapper.
        val stepped = CheckSteppedDiscountPriceUseCase()
        val outOfStock = HasOutOfStockMessage()
        // The arguments follow DealsCellMapper's constructor order. The three app.koin.get() slots
        // are filled by the parameter type each sits in.
        DealsCellMapper(
            stepped,
            DiscountCueProvider(DiscountCuesMapper(), flags, config),
            PromotionDescriptionUseCase(),
            app.koin.get(),
            SoldByBadgeUseCase(flags),
            outOfStock,
            CrossDiscountProgressMapper(CrossDiscountConditionProgressUseCase(), app.koin.get(), stepped),
            AddQuantifierMapper(InputStateUseCase(), GetQuantifierStateUseCase(), outOfStock),
            SuggestedPricePropsMapper(GetPriceToConsumerUseCase(flags), config),
            VolumeInfo(DescriptionFormatter(RuntimeEnvironment.getApplication()))
        )
    }

    /**
     * Only the one item's prices go in the map, keyed by "sku-1" to match the label that item()
     * sets. Passing an empty list here gives the no-prices case of the last test.
     */
    private fun deal(item: CrossDiscountItem, prices: List<ItemPrice>) = Deals(
        generalId = "deal-1", uniqueId = "deal-1", type = "STEPPED_DISCOUNT", title = "Lager 10% off",
        items = listOf(item), prices = PriceMap(pricesByItem = mapOf("sku-1" to prices))
    )

    /**
     * There are two steps. From 1 to 9 the price is 18.0, which is 10% off 20.0. From 10 up, with
     * no stepEnd, it is 16.0, which is 20% off. A quantity of 3 lands in the first step and 12 in
     * the second.
     */
    private val steps = listOf(
        ItemPrice(originalPrice = 20.0, discountPrice = 18.0, stepStart = 1, stepEnd = 9, discountRate = 10.0),
        ItemPrice(originalPrice = 20.0, discountPrice = 16.0, stepStart = 10, discountRate = 20.0)
    )

    /**
     * By default the item has no stock control and no inventory count. The stock test passes
     * ADJUSTING or MESSAGING with a count of 5.
     */
    private fun item(stock: StockControlType = StockControlType.NONE, count: Int? = null) =
        CrossDiscountItem(label = "sku-1", itemId = "item-1", name = "Lager", inventorySolutionType = stock, inventoryCount = count)

    /**
     * In this file the third argument is always 0, and only the discount ranges option is asked
     * for.
     */
    private fun props(deal: Deals, picked: Int) =
        mapper.mapToProps(deal, picked, 0, arrayListOf(PriceOptions.DiscountRangesOption))

    @Test
    fun `a stepped discount is priced at the step of the quantity picked and keeps its steps for the table`() {
        // 12 is at or past the second step's start of 10, so the discount price is 16.0. The !!
        // fails the test if the mapper returns no cell.
        val cell = props(deal(item(), steps), 12)!!

        assertEquals(16.0, cell.pdpProps.priceInfo!!.discountPrice!!, 0.001)
        // 3 lies within 1 to 9, so the first step's 18.0 applies.
        assertEquals(18.0, props(deal(item(), steps), 3)!!.pdpProps.priceInfo!!.discountPrice!!, 0.001)
        assertEquals("item-1", cell.pdpProps.id)
        assertEquals("STEPPED_DISCOUNT", cell.sharedPrices.promotionType)
        // The shared prices keep both steps in the deal's order for the table, not only the step
        // that was chosen.
        assertEquals(listOf(1, 10), cell.sharedPrices.prices.map { it.stepStart })
        assertFalse(cell.isCrossDiscount)
        assertNull(cell.pdpProps.crossDiscountProps)
    }

    @Test
    fun `picking all the stock left shows the out of stock label, a messaging stock only tells of it`() {
        // With 5 in stock, picking 3 leaves some stock, so there is no label. Picking 5 below
        // takes all of it.
        assertNull(props(deal(item(StockControlType.ADJUSTING, 5), steps), 3)!!.pdpProps.outOfStockLabel)
        val capped = props(deal(item(StockControlType.ADJUSTING, 5), steps), 5)!!.pdpProps.outOfStockLabel
        val told = props(deal(item(StockControlType.MESSAGING, 5), steps), 5)!!.pdpProps.outOfStockLabel

        assertNotNull(capped)
        // ADJUSTING gives a label that is not messaging, while MESSAGING gives a messaging one.
        assertFalse(capped!!.isMessaging)
        assertTrue(told!!.isMessaging)
    }

    @Test
    fun `a deal without prices for its item gives no cell`() {
        // An empty price list for sku-1 makes mapToProps return null.
        assertNull(props(deal(item(), emptyList()), 1))
    }
}
