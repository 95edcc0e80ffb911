/*
 * Builds the stock and quantity use cases directly, with no DI or Android runner, sharing one
 * DefaultQuantityLimits instance. StockInfoUseCase maps a stock control type and an Item to a
 * maximum quantity or an available stock. QuantityPropsUseCase checks a selected quantity against
 * QuantityPropsParams and derives the add quantifier's values. The stock tests read one product
 * that has 12 in stock and a limit balance of 5.
 */
package com.dranero.android.browsecommons

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.Limit
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DefaultQuantityLimits
import unnamed.GetQuantifierStateUseCase
import unnamed.QuantityPropsUseCase
import unnamed.QuantityPropsUseCase.QuantityPropsParams
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The stock and quantity rules of a product cell: what stock lets a buyer choose under each stock
 * control, and the add quantifier built from it.
 */
class QuantityStockRulesTest {

    /**
     * The same limits object is passed to both use cases.
     */
    private val limits = DefaultQuantityLimits()
    private val stockInfo = StockInfoUseCase(limits)
    private val quantityProps = QuantityPropsUseCase(ValidateQuantityUseCase(), GetQuantifierStateUseCase(), limits)

    /**
     * The limit balance of 5 is present here, but the SKU_LIMIT case applies it only while
     * limitEnabled is true.
     */
    private val product = Item(inventoryCount = 12, limit = Limit(balance = 5), limitEnabled = true)

    @Test
    fun `stock caps the quantity under sku limits and adjusting, only shows under messaging`() {
        // Under SKU_LIMIT the balance of 5 caps the quantity, not the 12 in stock. With the limit
        // disabled the result is 9999.
        assertEquals(5, stockInfo.getMaxQuantity(StockControlType.SKU_LIMIT, product))
        assertEquals(9999, stockInfo.getMaxQuantity(StockControlType.SKU_LIMIT, product.copy(limitEnabled = false)))
        // Under ADJUSTING the inventory count of 12 caps the quantity.
        assertEquals(12, stockInfo.getMaxQuantity(StockControlType.ADJUSTING, product))
        // MESSAGING does not cap the quantity, but its available stock still reports the 12 on
        // hand.
        assertEquals(9999, stockInfo.getMaxQuantity(StockControlType.MESSAGING, product))
        assertEquals(12, stockInfo.getAvailableStock(StockControlType.MESSAGING, product))
        assertEquals(9999, stockInfo.getAvailableStock(StockControlType.NONE, product))
        // A negative inventory count yields 0 available instead of a negative number.
        assertEquals(0, stockInfo.getAvailableStock(StockControlType.ADJUSTING, product.copy(inventoryCount = -3)))
        // Invoking the use case directly with a null inventory count yields 9999.
        assertEquals(9999, stockInfo(StockControlType.ADJUSTING, product.copy(inventoryCount = null)))
    }

    /**
     * maxQuantity is fixed at 0, pallet quantity at null and the control at ADJUSTING. By default
     * there is stock of 12, no step and no per-checkout cap.
     */
    private fun params(selected: Int, cart: Int = 0, stock: Int = 12, step: Int? = null, perOrder: Int? = null) =
        QuantityPropsParams(
            selectedQuantity = selected,
            cartQuantity = cart,
            maxQuantity = 0,
            stockQuantity = stock,
            quantityMultiplier = step,
            maxQuantityPerCheckout = perOrder,
            palletQuantity = null,
            solutionType = StockControlType.ADJUSTING
        )

    /**
     * The cast fails the test if getQuantityProps returns null or any other kind of QuantityProps.
     */
    private fun addQuantifier(params: QuantityPropsParams) =
        (quantityProps.getQuantityProps(params) as QuantityProps.AddQuantifier).addQuantifier

    @Test
    fun `the chosen quantity stays within stock and the order cap, and the plus button stops there`() {
        // A selection of 20 is clamped to the stock of 12, and at that cap the plus button
        // disables.
        val byStock = addQuantifier(params(selected = 20))
        assertEquals(12, byStock.tapQuantifierProps.quantity)
        assertFalse(byStock.tapQuantifierProps.isPlusEnabled)

        // The per-checkout cap of 6 is below the stock of 12, so 8 is clamped to 6.
        val byOrderCap = addQuantifier(params(selected = 8, perOrder = 6))
        assertEquals(6, byOrderCap.tapQuantifierProps.quantity)

        // Traced: with a step of 6 and a cap of 11, the next step from 6 would reach 12, which is
        // over 11. Plus therefore disables, while minus stays enabled above zero.
        val stepped = addQuantifier(params(selected = 6, step = 6, perOrder = 11))
        assertFalse(stepped.tapQuantifierProps.isPlusEnabled)
        assertTrue(stepped.tapQuantifierProps.isMinusEnabled)
        // At a selection of 0 the minus button disables.
        assertFalse(addQuantifier(params(selected = 0)).tapQuantifierProps.isMinusEnabled)
    }

    @Test
    fun `the add button tells adding, updating and what the cart already holds`() {
        // Nothing selected disables the button.
        assertEquals(State.DISABLED, addQuantifier(params(selected = 0)).buttonState)
        // A selection with an empty cart is labelled Add.
        assertEquals(R.string.quantifier_add, addQuantifier(params(selected = 3)).buttonTextRes)
        // A selection that differs from a non-empty cart is active and labelled Update.
        val update = addQuantifier(params(selected = 4, cart = 2))
        assertEquals(State.ACTIVE, update.buttonState)
        assertEquals(R.string.quantifier_update, update.buttonTextRes)
        // A selection equal to the cart quantity shows the SELECTED state.
        assertEquals(State.SELECTED, addQuantifier(params(selected = 2, cart = 2)).buttonState)
    }

    @Test
    fun `no quantifier when not even one step can be bought`() {
        // No quantifier is returned when stock is 0, or when the 4 in stock cannot cover one step
        // of 6.
        assertNull(quantityProps.getQuantityProps(params(selected = 1, stock = 0)))
        assertNull(quantityProps.getQuantityProps(params(selected = 1, stock = 4, step = 6)))
    }
}
