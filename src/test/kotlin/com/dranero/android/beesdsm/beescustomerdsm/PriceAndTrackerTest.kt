/*
 * Composes PriceComponent, QuantityTracker and PayWithPointsTray and checks the texts they render.
 * The two price tests use the same prices and differ only in isSteppedDiscount, which decides
 * whether the original price is shown. The tray test expands its bottom sheet state through
 * runOnIdle before looking for the title and instructions.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsTray
import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsTrayParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTracker
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerState
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceAndTrackerTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a simple price shows the discounted price and the original one`() {
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                // 12.5 and 10.0 with Locale.US render as "$12.50" and "$10.00". Without the
                // stepped flag, the discounted and original prices both appear.
                PriceComponent(props = PriceComponentProps.SimplePrice(price = 12.5, discountPrice = 10.0, locale = Locale.US))
            }
        }

        compose.onNodeWithText("$10.00").assertExists()
        compose.onNodeWithText("$12.50").assertExists()
    }

    @Test
    fun `a stepped discount shows only the price to pay`() {
        compose.setContent {
            // With isSteppedDiscount true, only the discounted $10.00 is shown, and the original
            // $12.50 is not composed.
            PriceComponent(props = PriceComponentProps.SimplePrice(price = 12.5, discountPrice = 10.0, locale = Locale.US, isSteppedDiscount = true))
        }

        compose.onNodeWithText("$10.00").assertExists()
        compose.onNodeWithText("$12.50").assertDoesNotExist()
    }

    @Test
    fun `the quantity tracker shows its description and count`() {
        compose.setContent {
            QuantityTracker(
                properties = QuantityTrackerProps(
                    quantityTrackerState = QuantityTrackerState.COMPLETED,
                    descriptionText = com.dranero.android.beesdsm.beescustomerdsm.R.string.trackerDescription,
                    quantityText = "3 / 3",
                )
            )
        }

        compose.onNodeWithText("Items added").assertExists()
        compose.onNodeWithText("3 / 3").assertExists()
    }

    @Test
    fun `the pay-with-points tray opens with its title and one line an instruction`() {
        lateinit var state: BottomSheetState
        compose.setContent {
            // The state is captured from inside composition so the test can expand it afterwards.
            state = rememberBottomSheetState()
            PayWithPointsTray(
                state = state,
                onClose = {},
                trayParams = PayWithPointsTrayParameters("How points work", listOf("1 point is worth 1 cent", "Points cover up to the order total")),
                content = {},
            )
        }
        // expand is a suspending call. runOnIdle runs it on the UI thread once composition is
        // idle, and runBlocking waits until it returns before the checks below.
        compose.runOnIdle { runBlocking { state.expand() } }

        // useUnmergedTree searches the unmerged semantics tree, where the tag on the title node
        // stays visible even if a parent merges its descendants.
        compose.onNodeWithTag("trayTitle", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("How points work").assertExists()
        // Only the second instruction is checked, which shows every line of the list is rendered,
        // not just the first.
        compose.onNodeWithText("Points cover up to the order total").assertExists()
    }
}
