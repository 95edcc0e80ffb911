/*
 * Tests OrderDetailsHexaMapper as Koin resolves it from DataSourceDI with the backend on, feeding
 * it OrderResponseV3 objects built by two helpers and reading the UI model it returns. order fixes
 * every field except status, cancellation, items and summary. item builds a Lager line whose
 * quantity and total can differ from their values at placement.
 */
package com.dranero.android.orderhistory

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.v3.CancellationV3
import com.dranero.android.orderhistory.models.api.v3.DeliveryV3
import com.dranero.android.orderhistory.models.api.v3.Item
import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.models.api.v3.Summary
import com.dranero.android.orderhistory.models.api.v3.SummaryItem
import com.dranero.android.orderhistory.models.api.v3.Tax
import com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper.OrderDetailsHexaMapper
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the order details' mapper decides by, as the order-history module binds it: when an
 * order may still be cancelled, which values of a line show as changed since placement, and what
 * the summary leaves out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * The mapper is resolved on each call, so every assertion uses the mapper as bound in the
     * rule's Koin.
     */
    private fun mapper() = app.koin.get<OrderDetailsHexaMapper>()

    /**
     * A null cancellable leaves cancellation null, which the first test uses to check that a
     * missing block means not cancellable.
     */
    private fun order(
        status: String = "PLACED",
        cancellable: Boolean? = true,
        items: List<Item>? = null,
        summary: Summary? = null
    ) = OrderResponseV3(
        orderNumber = "ORD-1", status = status, placementDate = "2026-11-02T10:15:00Z", items = items, empties = null,
        combos = null, summary = summary, delivery = DeliveryV3("STANDARD", "2026-11-05", null, null), vendor = null,
        payment = null, cancellation = cancellable?.let { CancellationV3(it) }, editableSections = null
    )

    /**
     * total and originalTotal go into the last and fifth SummaryItem slots; the other values are
     * fixed, so lines differ only in those two and in their quantities.
     */
    private fun item(quantity: Double, originalQuantity: Double, total: Double, originalTotal: Double) = Item(
        container = null, expirationDate = null, itemClassification = null, itemPlatformId = null, key = null,
        measureUnit = null, name = "Lager 6-pack", originalQuantity = originalQuantity, packageV3 = null, quantity = quantity,
        summaryItem = SummaryItem(null, 0.0, null, 7.5, originalTotal, 7.5, null, null, total), type = "REGULAR",
        typeOfUnit = null, unitOfMeasure = null, vendorItemId = "sku-lager-6"
    )

    @Test
    fun `an order may be cancelled only while the service allows it and it is not finished or being cancelled`() {
        // Cancellable needs both a true cancellation flag and a status outside the three listed
        // below; a false flag and a missing flag each give false.
        assertTrue(mapper().mapToUiModel(order("PLACED", cancellable = true), null)!!.isCancellable)
        assertFalse(mapper().mapToUiModel(order("PLACED", cancellable = false), null)!!.isCancellable)
        assertFalse(mapper().mapToUiModel(order("PLACED", cancellable = null), null)!!.isCancellable)
        listOf("DELIVERED", "CANCELLED", "PENDING_CANCELLATION").forEach {
            assertFalse(it, mapper().mapToUiModel(order(it, cancellable = true), null)!!.isCancellable)
        }
    }

    @Test
    fun `a line shows its quantity and total at placement only where they changed`() {
        // The first line changed both quantity (6 to 4) and total (45 to 30), the second changed
        // neither, and the third has a total of zero.
        val lines = mapper().mapToUiModel(
            order(items = listOf(item(4.0, 6.0, 30.0, 45.0), item(2.0, 2.0, 15.0, 15.0), item(1.0, 1.0, 0.0, 0.0))), null
        )!!.productsList!!

        assertEquals("6", lines[0].originalValues!!.quantity)
        assertTrue(lines[0].originalValues!!.total!!.contains("45.00"))
        // An unchanged value leaves its originalValues field null, while originalValues itself is
        // still present.
        assertNull(lines[1].originalValues!!.quantity)
        assertNull(lines[1].originalValues!!.total)
        // totalIsZero is true only for the third line, whose current total is 0.0.
        assertEquals(listOf(false, false, true), lines.map { it.currentValues!!.totalIsZero })
    }

    @Test
    fun `the summary leaves out a discount and a deposit of zero and names each tax`() {
        // The summary's zero or null discount and deposit both map to an empty string, and the
        // total of 52.8 is formatted with two decimals as 52.80.
        val summary = mapper().mapToUiModel(
            order(summary = Summary(null, 0.0, 52.8, 48.0, listOf(Tax("TAX", 4.8)), 52.8, null)), null
        )!!.summaryItem

        assertEquals("", summary.discount)
        assertEquals("", summary.deposit)
        assertEquals(listOf("TAX"), summary.taxes!!.map { it.name })
        assertTrue(summary.total, summary.total.contains("52.80"))
    }

    @Test
    fun `the status card carries the order's own number (no ERP number first) and a picked-up delivery's status`() {
        // copy swaps in a PICKUP delivery with no date, so a DELIVERED order maps to PICKED_UP,
        // and orderId is the order number ORD-1.
        val status = mapper().mapToUiModel(order("DELIVERED").copy(delivery = DeliveryV3("PICKUP", null, null, null)), null)!!.statusItem

        assertEquals("ORD-1", status.orderId)
        assertEquals(OrderStatus.PICKED_UP, status.status)
    }
}
