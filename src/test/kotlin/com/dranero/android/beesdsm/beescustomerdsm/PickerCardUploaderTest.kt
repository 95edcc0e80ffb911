/*
 * Composes the dropdown increment picker, the compact product card and the document uploader item,
 * recording every callback in a list so both order and values can be asserted. The picker tests
 * show how start, increment and MaxLineContract bound the dropdown steps, and what the add button
 * reports. The card test walks through a tap, opening, incrementing to the maximum, and adding.
 * The uploader test removes a file through its indexed tag.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.beescustomerdsm.components.documentuploader.DocumentUploaderItem
import com.dranero.android.beesdsm.beescustomerdsm.components.documentuploader.DocumentUploaderParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPicker
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerActions
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard.FileItem
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompact
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompactActions
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompactProps
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerCardUploaderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the dropdown increment picker lists the steps up to the maximum and adds the one picked`() {
        val picked = mutableListOf<Int>()
        val added = mutableListOf<Int>()
        compose.setContent {
            // With start 5, increment 5 and maxQuantity 15, the steps are 5, 10 and 15. 20 would
            // exceed the maximum and 0 lies below the start. maxLine 10 cuts nothing, since only
            // three steps exist.
            DropdownIncrementPicker(
                props = DropdownIncrementPickerProps(
                    selected = 5,
                    start = 5,
                    increment = 5,
                    boxSize = 0,
                    maxLineContract = MaxLineContract(maxQuantity = 15, maxLine = 10),
                    buttonText = "Add"
                ),
                actions = DropdownIncrementPickerActions(
                    onDropdownItemClicked = { picked += it },
                    onAddButtonClicked = { added += it }
                )
            )
        }

        // The dropdown items are only composed after this button opens the menu.
        compose.onNodeWithTag("DropdownIncrementPicker_DropdownButton").assertIsEnabled().performClick()
        compose.onNodeWithText("15").assertExists()
        compose.onNodeWithText("20").assertDoesNotExist()
        compose.onNodeWithText("0").assertDoesNotExist()
        compose.onNodeWithText("15").assertIsEnabled().performClick()
        // Add still reports 5 after 15 was picked. The value it passes therefore follows the
        // selected prop, not the dropdown click, which is only reported through
        // onDropdownItemClicked.
        compose.onNodeWithText("Add").assertIsEnabled().performClick()

        assertEquals(listOf(15), picked)
        assertEquals(listOf(5), added)
    }

    @Test
    fun `a picker whose selection lies past its last step shows the last step, within the line limit`() {
        val added = mutableListOf<Int>()
        compose.setContent {
            // Start 0, increment 5 and maxLine 3 give the steps 0, 5 and 10. The selected value
            // 400 lies past them, so the picker falls back to its last step, 10.
            DropdownIncrementPicker(
                props = DropdownIncrementPickerProps(
                    selected = 400,
                    start = 0,
                    increment = 5,
                    boxSize = 0,
                    maxLineContract = MaxLineContract(maxQuantity = 400, maxLine = 3),
                    buttonText = "Add"
                ),
                actions = DropdownIncrementPickerActions(onAddButtonClicked = { added += it })
            )
        }

        compose.onNodeWithText("Add").assertIsEnabled().performClick()

        // The reported value is the last step within the line limit, not the selected 400 or
        // maxQuantity.
        assertEquals(listOf(10), added)
    }

    @Test
    fun `the compact product card shows its name and price, opens on a tap and adds within the maximum`() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            // Quantity 1 with minimum 1 and maximum 2 leaves room for exactly one increment, which
            // is what the plus-button steps below depend on.
            ProductCardCompact(
                props = ProductCardCompactProps(
                    productTitle = "Lager 350ml",
                    productPrice = PriceComponentProps.SimplePrice(price = 12.5, locale = Locale.US),
                    addedText = R.string.showAllOffers,
                    maxAddedText = R.string.showAllOffers,
                    suggestedQuantityText = R.string.showAllOffers,
                    quantity = 1,
                    maxQuantity = 2,
                    minQuantity = 1,
                    cartQuantity = 0
                ),
                actions = ProductCardCompactActions(
                    onCardClicked = { clicks += "card" },
                    onValueUp = { clicks += "up $it" },
                    onAddClicked = { clicks += "add $it" }
                )
            )
        }

        compose.onNodeWithText("Lager 350ml").assertExists()
        // 12.5 formatted with Locale.US renders as "$12.50".
        compose.onNodeWithText("$12.50").assertExists()
        // Tapping the title counts as a card click and is recorded as "card".
        compose.onNodeWithText("Lager 350ml").assertIsEnabled().performClick()
        // The collapsible button must be opened before the quantity controls exist.
        compose.onNodeWithTag("CollapsibleButton_Open").assertIsEnabled().performClick()
        // One press takes the quantity from 1 to the maximum 2, which is reported as "up 2". After
        // that, the plus button is disabled.
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsNotEnabled()
        // Add reports the current quantity, 2.
        compose.onNodeWithTag("CollapsibleButton_Add").assertIsEnabled().performClick()

        assertEquals(listOf("card", "up 2", "add 2"), clicks)
        // Once added, the collapsible button switches to showing its quantity, tagged
        // CollapsibleButton_Quantity.
        compose.onNodeWithTag("CollapsibleButton_Quantity").assertExists()
    }

    @Test
    fun `the document uploader shows its files and reports the one removed`() {
        val removed = mutableListOf<Int>()
        compose.setContent {
            // The arguments are positional up to uploaderId, so their order has to follow
            // DocumentUploaderParameters.
            DocumentUploaderItem(
                params = DocumentUploaderParameters(
                    "1. Identity card (front)",
                    listOf(FileItem("front.jpg", "120 KB"), FileItem("back.jpg", "98 KB")),
                    "Browse files",
                    "Zoom",
                    AlertType.INFO,
                    "File uploaded.",
                    uploaderId = "idCard"
                ),
                onRemovedClicked = { removed += it },
                onZoomClicked = { },
                browseFileClicked = { },
            )
        }

        compose.onNodeWithText("1. Identity card (front)").assertExists()
        compose.onNodeWithText("back.jpg").assertExists()
        compose.onNodeWithText("File uploaded.").assertExists()
        // Remove tags are built from uploaderId, the item index and "_remove". The callback
        // receives that same index, 1, for the row tagged Item1.
        compose.onNodeWithTag("idCard_Item1_remove").assertIsEnabled().performClick()

        assertEquals(listOf(1), removed)
    }
}
