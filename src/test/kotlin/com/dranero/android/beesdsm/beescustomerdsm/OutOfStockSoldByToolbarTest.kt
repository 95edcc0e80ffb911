/*
 * Composes three customer components and checks their texts and callbacks: OutOfStock, SoldBy and
 * the customer Toolbar. Each test sets its content once and finds nodes by text, test tag or
 * content description. Where the component exposes an action, the test clicks it and counts how
 * many times the callback ran.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldBy
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByIconProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.Toolbar
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutOfStockSoldByToolbarTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `an out-of-stock mark shows its message and opens similar products from its link`() {
        var opened = 0
        compose.setContent {
            Column {
                // The messaging instance is composed next to a non-messaging one that has a null
                // action. onNodeWithText fails on more than one match, so finding exactly one
                // message and one link shows the second instance renders neither.
                OutOfStock(props = OutOfStockProps(isMessaging = true), actions = OutOfStockActions { opened++ })
                OutOfStock(props = OutOfStockProps(isMessaging = false), actions = OutOfStockActions(null))
            }
        }

        compose.onNodeWithText("This product is not available at the moment.").assertExists()
        compose.onNodeWithText("See similar products").assertIsEnabled().performClick()
        // A single click must produce exactly one call of the action passed to the messaging
        // instance.
        assertEquals(1, opened)
    }

    @Test
    fun `a sold-by line names the vendor, and an icon variant without its props shows nothing`() {
        compose.setContent {
            Column {
                SoldBy(props = SoldByProps(SoldByVariant.ICON, soldByIconProps = SoldByIconProps("Acme Drinks")))
                // THUMBNAIL_URL is given only icon props here and shows no sold-by text, so the
                // variant decides which props are read.
                SoldBy(props = SoldByProps(SoldByVariant.THUMBNAIL_URL, soldByIconProps = SoldByIconProps("Other")))
            }
        }

        compose.onNodeWithText("Sold by Acme Drinks").assertExists()
        // "Other" must be absent while "Acme Drinks" is present, which separates the two variants.
        compose.onNodeWithText("Sold by Other").assertDoesNotExist()
    }

    @Test
    fun `a customer toolbar shows its title and bottom content, and goes back from its arrow`() {
        var backs = 0
        compose.setContent {
            Toolbar(
                ToolbarParameters(text = "Filters"),
                bottomContent = { androidx.compose.material.Text("3 selected") },
                onBackPressed = { backs++ },
            )
        }

        // The title is found through the public TOOLBAR_TITLE tag, so assertTextEquals checks the
        // title node alone rather than any node with that text.
        compose.onNodeWithTag(ToolbarParameters.TOOLBAR_TITLE).assertTextEquals("Filters")
        // bottomContent is composed inside the toolbar, and its text must be visible.
        compose.onNodeWithText("3 selected").assertExists()
        // The back arrow has no text and is located only through its content description. One
        // click must invoke onBackPressed exactly once.
        compose.onNodeWithContentDescription("ARROW_LEFT").assertIsEnabled().performClick()
        assertEquals(1, backs)
    }
}
