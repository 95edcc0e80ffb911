package com.dranero.android.orderhistory

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Moving an order's delivery as the app does it: an order placed through the checkout for its first
 * delivery day, opened from the open tab of the order list; on the delivery-date edit opened from its
 * details the next delivery day is picked and confirmed; the order service then delivers it that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDeliveryDateEditTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an order moved to another delivery day is delivered that day`() {
        val (activity, navController) = app.openOrderList()
        main = activity as MainActivity
        val deliveryDays = deliveryDays()
        val placed = app.koin.placeOrder(deliveryDays[0])
        openPlacedOrder(main, navController, placed)
        tagged("orderTrackingDeliveryDateEditIdentifier").also { assertTrue(SemanticsProperties.Disabled !in it.config) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(R.id.deliveryDateEditHexaFragment, navController.awaitDestination(R.id.deliveryDateEditHexaFragment))

        val nextDay = deliveryDays[1].atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        await { main.window.decorView.findViewWithTag<View>(nextDay) != null }
        main.window.decorView.findViewWithTag<View>(nextDay).also { assertTrue(it.isEnabled) }.performClick()
        val confirm = main.findViewById<View>(R.id.deliveryDateEditConfirm)
        await { confirm.isEnabled }
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.orderEditSuccessFragment, navController.awaitDestination(R.id.orderEditSuccessFragment))
        assertEquals(deliveryDays[1].toString(), app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }["deliveryDate"].asString)
    }
}
