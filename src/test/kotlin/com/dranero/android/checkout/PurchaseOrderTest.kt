package com.dranero.android.checkout

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dranero.android.checkout.fragment.dsm.PurchaseOrderDetailFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The purchase-order form of the classic checkout as the app reaches it: with remote config asking
 * for the PO number and date, the checkout's change link opens the form (the main graph's
 * purchaseOrderDetailFragment), the number and date entered there come back to the checkout and
 * go with the placed order.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the PO number and date entered in the form go with the order`() {
        org.robolectric.shadows.ShadowLog.stream = System.out // the app's log in the test report
        val host = app.startWithCheckoutConfigs(
            "\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, \"poNumber\": {\"enabled\": true, \"regex\": \"\"}, \"poDateEnabled\": true, "
        )
        app.openCheckout(host)
        fun checkout() = host.classicCheckout()

        // The checkout's PO section opens the form.
        waitFor("the PO section") { checkout().binding.poDetailView.takeIf { it.isShown } }
        checkout().binding.poDetailView.findViewById<View>(R.id.changePurchaseOrderDetailButton).also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.purchaseOrderDetailFragment, host.navController.awaitDestination(R.id.purchaseOrderDetailFragment))
        val form = waitFor("the PO form") {
            (host.childFragmentManager.primaryNavigationFragment as? PurchaseOrderDetailFragment)?.takeIf { it.view != null }
        }
        val list = form.requireView().findViewById<View>(R.id.recyclerView)
        val number = waitFor("the PO number field") { list.findViewById<EditText>(R.id.poNumberInput) }
        number.setText("PO-4711")
        list.findViewById<TextView>(R.id.poDateValue).also { assertTrue(it.isEnabled) }.performClick()
        val picker = waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        picker.updateDate(2026, 2, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).also { assertTrue(it.isEnabled) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        form.requireView().findViewById<View>(R.id.saveButton).also { assertTrue(it.isEnabled) }.performClick()

        // Back in the checkout, which shows the number and places the order with it.
        assertEquals(R.id.checkoutContentFragment, host.navController.awaitDestination(R.id.checkoutContentFragment))
        waitFor("the PO number in the checkout") {
            checkout().binding.poDetailView.findViewById<TextView>(R.id.purchaseOrderNumber).text.toString().takeIf { it == "PO-4711" }
        }
        waitFor("the place-order button") { checkout().binding.submitButton.takeIf { it.isEnabled } }
        checkout().binding.submitButton.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.orderSubmitSuccessFragment, host.navController.awaitDestination(R.id.orderSubmitSuccessFragment))
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("PO-4711", placed["poNumber"].asString)
        assertEquals("2026-03-02", placed["poDate"].asString)
    }
}
