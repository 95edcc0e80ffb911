/*
 * Renders FreeGoodsDetailsContent on its own, with fixed screen props and a list that collects its
 * events, and no view model behind it. The props hold a cola cell at quantity 2, one free tonic
 * good and one table row. The test finds each text, clicks the plus button, and checks that
 * exactly one OnValueUp event came out carrying the cell's id.
 */
package com.dranero.android.deals

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.deals.features.freegoodsdetails.presentation.ui.FreeGoodsDetailsContent
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.FreeGoodsDetailsScreenProps
import unnamed.FreeGoodsTableItem
import unnamed.ImageProps
import unnamed.VolumeProps

/**
 * The free goods details' content: the promotion's cell, the goods it gives and its table of
 * steps; the cell's quantifier sends the view model's quantity event with the cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeGoodsDetailsScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The item's label and itemId both equal the cell's id below.
     */
    private val cola = CrossDiscountItem(label = "sku-cola-12", itemId = "sku-cola-12", name = "Cola 12-pack")

    /**
     * The quantifier starts at 2, the value the plus button raises.
     */
    private val props = FreeGoodsDetailsScreenProps(
        promotionProps = ProductCellProps(
            title = ComponentProps(value = "Cola 12-pack"),
            quantityProps = QuantityProps.AddQuantifier(AddQuantifierProps(TapQuantifierProps(quantity = 2))),
            id = "sku-cola-12",
            item = cola,
        ),
        items = listOf(ComboListItemProps(ComponentProps(value = "Tonic 6-pack"), ImageProps(null), VolumeProps(), isFree = true)),
        tableItems = listOf(FreeGoodsTableItem(ComponentProps(value = "3+"), ComponentProps(value = "1 Tonic 6-pack"))),
    )

    @Test
    fun `the promotion shows its goods and steps and its quantifier sends the picked quantity`() {
        val events = mutableListOf<FreeGoodsDetailsScreenEvent>()
        // The lambda collects every event the content sends, in order.
        compose.setContent { FreeGoodsDetailsContent(screenProps = props, onEvent = { events += it }) }

        compose.onNodeWithText("Cola 12-pack").assertIsDisplayed()
        compose.onNodeWithText("Tonic 6-pack").assertExists()
        compose.onNodeWithText("3+").assertExists()
        compose.onNodeWithText("1 Tonic 6-pack").assertExists()

        // The merged tree can fold the tagged button into its parent's node, so the search uses
        // the unmerged tree.
        compose.onNodeWithTag("TapQuantifier_PlusButton", useUnmergedTree = true).assertIsEnabled().performClick()
        compose.waitForIdle()

        // single fails if the click sent no OnValueUp or more than one.
        val event = events.filterIsInstance<FreeGoodsDetailsScreenEvent.OnValueUp>().single()
        // The event carries the cell it came from, checked by its id.
        assertEquals("sku-cola-12", event.props.id)
    }
}
