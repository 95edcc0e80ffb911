/*
 * Holds one composable lambda that renders Summary with a true flag, an empty callback and a
 * SummaryItem. The item has preformatted amounts, three tax entries and one flexible-delivery
 * entry.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.SummaryItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.TaxesItem

object `ComposableSingletons$OrderDetailsSummaryKt` {

    internal var lambda_1: @Composable () -> Unit = {
        Summary(
            SummaryItem(
                "R$ 20,00", "R$ 1,00",
                listOf(TaxesItem("R$ 1,10", "GTS"), TaxesItem("R$ 2,00", "GTS"), TaxesItem("R$ 3,00", "GTS")),
                listOf(TaxesItem("R$ 4,00", "Data de entrega flexível")),
                "R$ 21,00", "R$ 5,00"
            ),
            true,
            { }
        )
    }
}
