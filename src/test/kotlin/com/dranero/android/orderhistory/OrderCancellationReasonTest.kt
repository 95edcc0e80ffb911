/*
 * Runs two tests against the legacy order screens by rewriting one flag inside the
 * order_configuration remote-configuration default before the affected screen is reached. The
 * first test places an order through app.koin, opens it and drives the view-based reason screen
 * with platform RadioButtons and Buttons. The second opens a completed order from the list and
 * reads the legacy details' TextViews. These screens are views, so the private views helper walks
 * the window's view tree instead of the Compose semantics that awaitTexts and click use.
 */
package com.dranero.android.orderhistory

import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy order screens, chosen by order configuration flags turned off (their own class: the
 * remote configuration a test sets outlives it in the JVM). With `isHexaDsmEnabled` off, a placed
 * order cancelled from its details for a listed reason; the order service then holds it as cancelled.
 * With `isOrderDetailsRedesignEnabled` off, an order of the list opens the legacy details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderCancellationReasonTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the legacy reason screen cancels an order for the reason picked`() {
        val (main, navController) = app.openOrderList()
        val defaults = remoteConfigDefaults(app.application)
        // The flag is switched by text replacement, so the stored default must contain exactly
        // "isHexaDsmEnabled": true with one space for the reason screen to be chosen.
        defaults["order_configuration"] = defaults.getValue("order_configuration").toString().replace("\"isHexaDsmEnabled\": true", "\"isHexaDsmEnabled\": false")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val placed = app.koin.placeOrder()
        openPlacedOrder(main, navController, placed)
        awaitTexts(main) { "Cancel order" in it }
        click(main, "Cancel order")
        assertEquals(R.id.orderOpenReasonScreen, navController.awaitDestination(R.id.orderOpenReasonScreen))

        val end = System.currentTimeMillis() + 10_000
        // The radio buttons appear asynchronously; polling stops after ten seconds, and the
        // assertion below then fails with whatever views were found.
        while (views(main).none { it is RadioButton } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val radios = views(main).filterIsInstance<RadioButton>()
        assertEquals(listOf("The delivery date does not suit me", "I ordered by mistake", "Other"), radios.map { it.text.toString() })
        // RadioButton extends Button, so radio buttons are excluded to find the single submit
        // button by its text.
        val submit = views(main).filterIsInstance<Button>().single { it !is RadioButton && it.text == "Request cancellation" }
        // Submit stays disabled until a reason is picked, and the reason's click enables it before
        // the next assertion runs.
        assertFalse(submit.isEnabled)
        val mistake = radios.single { it.text == "I ordered by mistake" }
        assertTrue(mistake.isEnabled)
        mistake.performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()

        assertEquals(R.id.orderCancellationSuccessFragment, navController.awaitDestination(R.id.orderCancellationSuccessFragment))
        // The backend's orders for account acc-1 are read to confirm that the placed order number
        // now has status CANCELLED.
        assertEquals("CANCELLED", app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }["status"].asString)
    }

    @Test
    fun `the legacy details show an order's summary and lines`() {
        val (main, navController) = app.openOrderList()
        val defaults = remoteConfigDefaults(app.application)
        defaults["order_configuration"] = defaults.getValue("order_configuration").toString().replace("\"isOrderDetailsRedesignEnabled\": true", "\"isOrderDetailsRedesignEnabled\": false")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        awaitTexts(main) { "Completed" in it }
        click(main, "Completed")
        awaitTexts(main) { "Order #HIS-000001" in it }
        click(main, "Order #HIS-000001")
        assertEquals(R.id.orderDetailFragment, navController.awaitDestination(R.id.orderDetailFragment))

        val end = System.currentTimeMillis() + 10_000
        // texts() is read again on each pass of the loop, because the details' TextViews are
        // filled only after the destination is reached.
        fun texts() = views(main).filterIsInstance<TextView>().map { it.text.toString() }
        while ("Cola 12-pack" !in texts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Delivered", "Order HIS-000001", "Lager 6-pack", "x4", "Cola 12-pack", "x2")))
        // The total is matched as formatted with two decimals in the default locale, so 52.8 reads
        // 52.80 or 52,80 depending on that locale's decimal separator.
        assertTrue(texts.toString(), texts.any { it.contains("%.2f".format(Locale.getDefault(), 52.8)) })
    }

    /**
     * Flattens the decor view's tree depth first, parents before children, and keeps only shown
     * views, so a view with a hidden ancestor is never matched.
     */
    private fun views(activity: FragmentActivity): List<View> {
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        return activity.window.decorView.all().filter { it.isShown }
    }
}
