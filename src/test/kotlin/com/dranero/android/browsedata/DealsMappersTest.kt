/*
 * Checks how the V2 deal mappers turn promotion DTOs into deals, without any network. It covers a
 * discount with stepped prices, promotions that lack their item or type, how open price steps are
 * closed, and how free-good steps become sorted bonus groups. The same DealItemMapper and
 * DealsPriceMapper are passed to every mapper the tests build. The lager item is the promoted item
 * in every test.
 */
package com.dranero.android.browsedata

import com.dranero.android.browsedomain.outofstock.model.StockControlType
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsFreeGoodDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemPriceRangeDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionDTO
import com.dranero.android.browsedata.mappers.dto.DiscountMapperV2
import com.dranero.android.browsedata.mappers.dto.FreeGoodMapperV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.BonusGroupMapper
import unnamed.DealItemMapper
import unnamed.DealsPriceMapper

/**
 * The promotions service's deals as the browse data layer maps them to the browse domain's deals.
 */
class DealsMappersTest {

    private val itemMapper = DealItemMapper()
    private val priceMapper = DealsPriceMapper()

    /**
     * Lager has two ranges: 1 to 9, then from 10 with no stepEnd. That open step is what the
     * step-closing test looks at. Its minimumQuantity of 2 is what the discount test expects as
     * the first item's quantity.
     */
    private val lager = DealsItemDTO(
        itemId = "sku-lager",
        sku = "LAGER-12",
        name = "Lager 12 x 355 ml",
        image = "lager.png",
        minimumQuantity = 2,
        itemPriceDTO = DealsItemPriceDTO(
            originalPrice = 20.0,
            ranges = listOf(
                DealsItemPriceRangeDTO(stepStart = 1, stepEnd = 9, discountPrice = 18.0, discountRate = 10.0),
                DealsItemPriceRangeDTO(stepStart = 10, discountPrice = 16.0, discountRate = 20.0)
            )
        )
    )

    @Test
    fun `a discount lists its item's price steps under the item`() {
        // The mapper is invoked directly with the DTO and a stock-control type. Its result is
        // nullable, so the !! makes the test fail at once if the promotion were dropped.
        val deal = DiscountMapperV2(itemMapper, priceMapper)(
            DealsPromotionDTO(promotionId = "promo-1", vendorPromotionId = "v-1", type = "STEPPED_DISCOUNT", title = "Lager", item = lager),
            StockControlType.NONE
        )!!

        assertEquals("promo-1", deal.generalId)
        assertEquals("v-1", deal.vendorDealId)
        assertEquals("sku-lager", deal.uniqueId)
        assertTrue(deal.isSteppedDiscount)
        assertEquals("lager.png", deal.itemImage)
        // The second pair ends in null because the discount mapper leaves the open range's end
        // open. The replaceStepEnd test below shows the case where it is closed.
        assertEquals(listOf(1 to 9, 10 to null), deal.pricesForUniqueId.map { it.stepStart to it.stepEnd })
        // The discount prices are taken from the ranges in the order they are given, 18.0 for the
        // first step and 16.0 for the second.
        assertEquals(listOf(18.0, 16.0), deal.pricesForUniqueId.map { it.discountPrice })
        assertEquals(2, deal.firstItem?.quantity)
    }

    @Test
    fun `a promotion without its item or type is left out`() {
        val mapper = DiscountMapperV2(itemMapper, priceMapper)

        // This promotion has a type but no item, and the next one has an item but no type. The
        // mapper answers null in either case.
        assertNull(mapper(DealsPromotionDTO(promotionId = "promo-2", type = "DISCOUNT"), StockControlType.NONE))
        assertNull(mapper(DealsPromotionDTO(promotionId = "promo-3", item = lager), StockControlType.NONE))
    }

    @Test
    fun `steps without an end are closed at 9999 only when asked`() {
        // The same item list is mapped twice, so only the replaceStepEnd flag differs between the
        // two results.
        val open = priceMapper.toItemPriceMap(listOf(lager), replaceStepEnd = false)
        val closed = priceMapper.toItemPriceMap(listOf(lager), replaceStepEnd = true)

        // The result is keyed by itemId, and getValue throws if the lager key were absent.
        assertEquals(null, open.pricesByItem.getValue("sku-lager").last().stepEnd)
        assertEquals(9999, closed.pricesByItem.getValue("sku-lager").last().stepEnd)
    }

    @Test
    fun `a free good's bonus takes the step's divisor as each free item's quantity`() {
        // Water carries its own quantity of 1. The assertions show that the step's quantityDivisor
        // takes its place when a step gives one.
        val water = DealsItemDTO(itemId = "sku-water", name = "Water", quantity = 1, itemPriceDTO = DealsItemPriceDTO(originalPrice = 5.0))
        val deal = FreeGoodMapperV2(itemMapper, BonusGroupMapper(itemMapper), priceMapper)(
            DealsPromotionDTO(
                promotionId = "promo-4",
                type = "FREE_GOOD",
                title = "Water for lager",
                item = lager,
                freeGoods = listOf(
                    DealsFreeGoodDTO(freeGoodItemDeals = listOf(water), stepStart = 5, quantity = 1, quantityDivisor = 3, proportion = 5),
                    DealsFreeGoodDTO(freeGoodItemDeals = listOf(water), stepStart = 1, quantity = 1)
                )
            ),
            StockControlType.NONE
        )!!

        assertTrue(deal.isFreeGood)
        // The free goods arrive in step order 5 then 1. sortedBonusItems orders them by stepStart,
        // so the step from 1 comes first.
        assertEquals(listOf(1, 5), deal.sortedBonusItems.map { it.stepStart })
        // Worked pairing: the step from 1 has no divisor and keeps quantity 1. The step from 5 has
        // quantityDivisor 3, so its single water item takes 3.
        assertEquals(listOf(1, 3), deal.sortedBonusItems.map { it.items?.single()?.quantity })
        // freeGoodsItems keeps one entry per free-good step, so the same water item appears twice,
        // labelled by its itemId.
        assertEquals(listOf("sku-water", "sku-water"), deal.freeGoodsItems.map { it.label })
    }
}
