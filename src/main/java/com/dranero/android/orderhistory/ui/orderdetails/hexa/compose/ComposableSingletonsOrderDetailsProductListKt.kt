/*
 * Holds one composable lambda that renders OrderProductList inside a vertically scrolling Column.
 * The list gets two hard-coded product items, one empties entry and three combos. The first item
 * fills every value, including original values, FIFO data flagged ORANGE and a unit price with a
 * unit. The second leaves original values, a flag and FIFO data null and carries a long
 * description. The list therefore receives both a fully populated item and a sparse one.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.orderhistory.enums.ExpirationDateColor
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ComboItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.CurrentValues
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.EmptiesItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.FifoParams
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OriginalValues
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductDescription
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductListItem

object `ComposableSingletons$OrderDetailsProductListKt` {

    internal var lambda_1: @Composable () -> Unit = {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val productDescription = ProductDescription("2", "12", "")
            val originalValues = OriginalValues("", "R$99.000,00", "1000")
            val currentValues = CurrentValues("R$90,00", "R$90.000,00", "100", "R$3,00", "kg", false)
            // FifoParams takes the colour as the enum constant's name string, not as the enum
            // value itself.
            val fifoParams = FifoParams("31 de Out de 2024", ExpirationDateColor.ORANGE.name)
            val productListItem = ProductListItem(
                "Beer Brahma", productDescription, "Box", originalValues, currentValues, false, fifoParams,
                false, "", "", true
            )
            val productDescription2 = ProductDescription(
                "2", "",
                "600ml Beer 600ml Beer 600ml 600ml Beer 600ml Beer 600ml"
            )
            // Null replaces the fourth and fifth values, which the first item sets to a price
            // string and the unit "kg".
            val currentValues2 = CurrentValues("R$90,00", "R$90.000,00", "10", null, null, false)
            val productListItem2 = ProductListItem(
                "Beer Brahma", productDescription2, "Box", null, currentValues2, null, null, true, "", "",
                true
            )
            // The leading false and the empty trailing lambda are passed unchanged. Each combo
            // holds a price, a quantity, a name and a total, all as preformatted strings.
            OrderProductList(
                false,
                listOf(productListItem, productListItem2),
                EmptiesItem("23", "R$0,00"),
                listOf(
                    ComboItem("R$1,50", "2", "Combo 1", "R$3,00"),
                    ComboItem("R$7,00", "1", "Combo 2", "R$5,00"),
                    ComboItem("R$4,00", "2", "Combo 3", "R$8,00")
                )
            ) { }
        }
    }
}
