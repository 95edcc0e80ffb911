package com.dranero.android.browsecommons

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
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

/**
 * The product cell with the quantity control that the start's use case builds: choosing a
 * quantity within stock and adding it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCellTest {

    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun `a product cell raises its quantity within stock and adds it`() {
        val useCase = GlobalContext.get().get<QuantityPropsUseCase>()
        fun cell(selected: Int, cart: Int) = ProductCellProps(
            id = "sku-1",
            item = "sku-1",
            title = ComponentProps("Lager 6-pack"),
            priceInfo = Price.SimplePrice(price = 10.0, locale = Locale.US),
            quantityProps = useCase.getQuantityProps(
                QuantityPropsParams(selected, cart, 0, 2, null, null, null, StockControlType.ADJUSTING)
            ),
        )
        var props by mutableStateOf(cell(selected = 1, cart = 0))
        val added = mutableListOf<Int>()
        compose.setContent {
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
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithTag("TapQuantifier_TextField").assertTextEquals("2")
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsNotEnabled()
        compose.onNodeWithText("Add").assertIsEnabled().performClick()

        assertEquals(listOf(2), added)
        compose.onNodeWithText("Update").assertExists()
    }
}
