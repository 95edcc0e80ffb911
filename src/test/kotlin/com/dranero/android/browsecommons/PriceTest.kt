/*
 * Checks Price formatting and discount rules under Locale.US, where amounts render as dollars with
 * two decimals. SimplePrice decides whether a discount is visible, the struck-through regular
 * price and the colour resource. PostOffPrice adds a promotional price and an order-by string.
 */
package com.dranero.android.browsecommons

import com.dranero.android.browsecommons.shared_components.Price
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceTest {

    @Test
    fun `a lower discount price shows the regular price struck through, unless the discount is stepped`() {
        // A discount price of 10.0 below the price of 12.0 makes the discount visible and the
        // regular price the struck-through text.
        val discounted = Price.SimplePrice(price = 12.0, discountPrice = 10.0, locale = Locale.US)
        assertTrue(discounted.getIsDiscountVisible())
        assertEquals("$12.00", discounted.getFormattedRegularPriceIfDiscounted())
        assertEquals("$10.00", discounted.getFormattedDiscountPrice())
        assertEquals(R.color.priceDiscounted, discounted.getPriceColor())

        // copy keeps both prices, so isSteppedDiscount alone is what hides the discount.
        assertFalse(discounted.copy(isSteppedDiscount = true).getIsDiscountVisible())
        val regular = Price.SimplePrice(price = 12.0, locale = Locale.US)
        assertFalse(regular.getIsDiscountVisible())
        // Without a discount price, the struck-through text is an empty string and the colour is
        // the regular one.
        assertEquals("", regular.getFormattedRegularPriceIfDiscounted())
        assertEquals(R.color.priceRegular, regular.getPriceColor())
    }

    @Test
    fun `a post-off price runs until its order-by date`() {
        val price = Price.PostOffPrice(price = 20.0, promotionalPrice = 15.0, locale = Locale.US, orderBy = "2026-12-24")

        assertTrue(price.isDiscounted())
        assertEquals("$15.00", price.getFormattedPromotionalPrice())
        // The order-by string is shown as month and day only.
        assertEquals("12/24", price.getFormattedOrderBy())
        // A blank order-by string counts as having no order-by.
        assertFalse(price.copy(orderBy = " ").hasOrderBy())
    }
}
