/*
 * Checks the values Deals derives from its fields: the image it shows, where it looks up prices,
 * the limit left, and how bonus items are merged and sorted. Every test starts from one fixture
 * built by deal(), which changes only the deal's type, so the expected numbers all follow from
 * that fixture.
 */
package com.dranero.android.browsedomain

import com.dranero.android.browsedomain.deals.model.Deals
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BonusItem
import unnamed.CrossDiscountItem
import unnamed.DealsBonusGroup
import unnamed.DisplayQuantity
import unnamed.ItemPrice
import unnamed.LimitCounts
import unnamed.PriceMap

class DealsRulesTest {

    /**
     * The beer has an image but the soda has none, so a deal that shows the soda must fall back to
     * its label.
     */
    private val beer = CrossDiscountItem(label = "SKU-1", image = "beer.png")
    private val soda = CrossDiscountItem(label = "SKU-2", image = null)

    /**
     * Fixture: limits of 10 and 3 with 4 shown as taken, and three bonus groups, one of which has
     * no items at all.
     */
    private fun deal(type: String) = Deals(
        generalId = "g1",
        uniqueId = "u1",
        type = type,
        title = "Deal",
        items = listOf(beer, soda),
        prices = PriceMap(mapOf("SKU-1" to listOf(ItemPrice(10.0)), "SKU-2" to listOf(ItemPrice(4.0)))),
        limit = LimitCounts(primaryLimit = 10, secondaryLimit = 3),
        availableQtyForDisplay = DisplayQuantity(primaryCount = 4),
        bonus = listOf(
            DealsBonusGroup(listOf(BonusItem(stepStart = 5, items = listOf(soda)), BonusItem(stepStart = 1, items = listOf(CrossDiscountItem())))),
            DealsBonusGroup(null),
            DealsBonusGroup(listOf(BonusItem(stepStart = 1, items = listOf(beer))))
        )
    )

    @Test
    fun `a cross discount shows its second item, falling back to the label, other deals the first`() {
        // A cross stepped discount shows its second item, the soda, whose null image falls back to
        // the label "SKU-2".
        assertEquals("SKU-2", deal("CROSS_STEPPED_DISCOUNT").itemImage)
        assertEquals("beer.png", deal("DISCOUNT").itemImage)
    }

    @Test
    fun `prices are looked up under the first and second items' labels`() {
        val deal = deal("DISCOUNT")
        // pricesForUniqueId reads the first item's label, SKU-1 at 10.0; pricesForFirstItemId
        // reads the second item's label, SKU-2 at 4.0.
        assertEquals(10.0, deal.pricesForUniqueId.single().originalPrice, 0.0)
        assertEquals(4.0, deal.pricesForFirstItemId.single().originalPrice, 0.0)
    }

    @Test
    fun `the limit left subtracts what is taken, and bonus items merge in step order`() {
        val deal = deal("FREE_GOOD")
        // Primary limit 10 less the 4 taken leaves 6; the secondary 3 is unchanged.
        assertEquals(LimitCounts(6, 3), deal.adjustedLimit)
        // The groups flatten to steps 5, 1 and then 1 (the null group adds nothing), which sort to
        // 1, 1, 5 with equal steps kept in their group order.
        assertEquals(listOf(1, 1, 5), deal.sortedBonusItems.map { it.stepStart })
        // Same step: the earlier group's item comes first; items without a label are dropped.
        assertEquals(listOf(null, "SKU-1"), deal.sortedBonusItems.take(2).map { it.items!!.single().label })
        // The free goods keep the soda from step 5 ahead of the beer from step 1, and the item
        // without a label is not among them.
        assertEquals(listOf("SKU-2", "SKU-1"), deal.freeGoodsItems.map { it.label })
    }
}
