/*
 * Drives the product cell composables through the Compose rule, with AppStartRule starting the app
 * without a backend. That rule makes QuantityPropsUseCase available from Koin's GlobalContext. The
 * first test keeps its props in Compose state and rebuilds them inside the action callbacks, so
 * each click recomposes the cell much as a screen would. The other tests render fixed props and
 * collect what the callbacks receive in lists. Nodes are found by text or test tag.
 * useUnmergedTree searches child nodes whose semantics would otherwise be merged into a parent.
 */
package com.dranero.android.browsecommons

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ComponentProps
import unnamed.QuantityPropsUseCase
import unnamed.QuantityPropsUseCase.QuantityPropsParams
import java.util.Locale
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps
import unnamed.CrossDiscountProps
import unnamed.CrossDiscountSection
import unnamed.InfoCardProps
import unnamed.LabelProps
import unnamed.UnitOfMeasureProps
import unnamed.VariantItem
import unnamed.VariantSelectorProps
import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.browsecommons.compose.pdpComponent.PdpComponent

/**
 * The product cell with the quantity control that the start's use case builds: choosing a
 * quantity within stock and adding it; its variant label, info card and cross-discount block; the
 * details cell's variant selector.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCellTest {

    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun `a product cell raises its quantity within stock and adds it`() {
        // The use case is taken from the global Koin context set up by the start rule.
        val useCase = GlobalContext.get().get<QuantityPropsUseCase>()
        // Rebuilds the props for a given selected quantity and cart quantity. The positional
        // params are: selected, cart, 0 as the max quantity, 2 as the stock, then null multiplier,
        // per-checkout cap and pallet quantity, under ADJUSTING. With these values, stock caps the
        // quantity at 2.
        fun cell(selected: Int, cart: Int) = ProductCellProps(
            id = "sku-1",
            item = "sku-1",
            title = ComponentProps("Lager 6-pack"),
            priceInfo = Price.SimplePrice(price = 10.0, locale = Locale.US),
            quantityProps = useCase.getQuantityProps(
                QuantityPropsParams(selected, cart, 0, 2, null, null, null, StockControlType.ADJUSTING)
            ),
        )
        // The props are held as Compose state, so assigning them inside a callback recomposes the
        // cell.
        var props by mutableStateOf(cell(selected = 1, cart = 0))
        val added = mutableListOf<Int>()
        compose.setContent {
            // onValueUp rebuilds the props with one more than the current quantity, taking the
            // cart from what has been added so far. onButtonClicked records the quantity, checks
            // the item it was handed and rebuilds the props with cart equal to the quantity.
            ProductCellComponent(
                props = props,
                actions = ProductCellActions(
                    onValueUp = { quantity, _ -> props = cell(quantity + 1, cart = added.sum()) },
                    onButtonClicked = { quantity, cellProps ->
                        added += quantity
                        props = cell(quantity, cart = quantity)
                        assertEquals("sku-1", cellProps.item)
                    },
                ),
            )
        }

        compose.onNodeWithText("Lager 6-pack").assertExists()
        compose.onNodeWithText("$10.00").assertExists()
        // Traced: the selection starts at 1 and the plus button raises it to 2. That equals the
        // stock of 2, so the plus button then disables.
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithTag("TapQuantifier_TextField").assertTextEquals("2")
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsNotEnabled()
        // Add passes 2 to onButtonClicked, which sets cart to 2.
        compose.onNodeWithText("Add").assertIsEnabled().performClick()

        assertEquals(listOf(2), added)
        // Once the cart holds the quantity, the button reads Update instead of Add.
        compose.onNodeWithText("Update").assertExists()
    }

    @Test
    fun `a product cell shows its pack, its info card and its cross discount, which opens the discount`() {
        // Collects the item of every props object that the cross-discount callback receives.
        val opened = mutableListOf<String>()
        compose.setContent {
            ProductCellComponent(
                props = ProductCellProps(
                    id = "sku-1",
                    item = "sku-1",
                    title = ComponentProps("Lager 6-pack"),
                    variantLabelProps = UnitOfMeasureProps(TextProps.Text("6-pack")),
                    infoCardProps = InfoCardProps(
                        IconParameters(size = Size.XLARGE, name = Name.TAG_SPLASH),
                        LabelProps(textRes = com.dranero.android.deals.R.string.tag_splash_gift_description, formatArgs = listOf("$70.00")),
                    ),
                    crossDiscountProps = CrossDiscountProps(
                        crossDiscountCardProps = CrossDiscountSection(title = LabelProps(text = "Crisps: 10% off")),
                        progressProps = ProgressCounterProps(count = 2, maxCount = 5, label = ComponentProps("Add 3 more (2/5)")),
                    ),
                ),
                actions = ProductCellActions(onCrossDiscountClicked = { opened += it.item }),
            )
        }

        compose.onNodeWithText("6-pack").assertExists()
        // The info card's string resource is formatted with "$70.00" as its single argument.
        compose.onNodeWithText("Spend $70.00 and get a gift").assertExists()
        compose.onNodeWithText("Add 3 more (2/5)").assertExists()
        compose.onNodeWithText("Crisps: 10% off").assertExists()
        // The card is found by tag in the unmerged tree. Clicking it passes the cell props to
        // onCrossDiscountClicked.
        compose.onNodeWithTag("cross_discount_card", useUnmergedTree = true).assertIsEnabled().performClick()

        assertEquals(listOf("sku-1"), opened)
    }

    @Test
    fun `the details cell's variant selector hands on the chosen pack`() {
        // Collects the package id of every variant that is clicked.
        val chosen = mutableListOf<ItemPackageId>()
        compose.setContent {
            // The details cell takes the same props and actions types and draws the selector from
            // variantSelectorProps.
            PdpComponent(
                props = ProductCellProps(
                    id = "sku-1",
                    item = "sku-1",
                    title = ComponentProps("Lager"),
                    variantSelectorProps = VariantSelectorProps(
                        listOf(
                            VariantItem(ItemPackageId.UNIT, "Bottle", isSelected = true),
                            VariantItem(ItemPackageId.BOX, "Case of 12"),
                        )
                    ),
                ),
                actions = ProductCellActions(onVariantClicked = { variant, _ -> chosen += variant.id }),
            )
        }

        compose.onNodeWithText("Case of 12", useUnmergedTree = true).assertExists()
        // Index 1 is the second selector item, the unselected BOX variant "Case of 12".
        compose.onAllNodesWithTag("VARIANT_SELECTOR_ITEM", useUnmergedTree = true)[1].assertIsEnabled().performClick()

        // Only the clicked variant's id is handed on, once.
        assertEquals(listOf(ItemPackageId.BOX), chosen)
    }
}
