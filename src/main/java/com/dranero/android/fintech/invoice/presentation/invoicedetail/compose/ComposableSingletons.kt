/*
 * Defines ready-made composable lambdas, held as properties of singleton objects, for the invoice
 * detail screens: an error empty state, a loader, a product list, two summary variants and a total
 * summary. Most are filled with fixed sample strings rather than live data. Within the error
 * object, lambda2 reads lambda1 as its image slot, so lambda1 has to be initialized first; object
 * properties initialize in declaration order, which keeps that true.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import unnamed.FreeGoodEntry
import unnamed.InvoiceItem
import unnamed.InvoiceSummaryModel
import unnamed.StringResolver
import unnamed.TotalSummaryModel
import com.dranero.android.fintech.invoice.R

object `ComposableSingletons$InvoiceDetailsErrorKt` {
    // Error illustration shown inside the empty state
    val lambda1: @Composable () -> Unit = {
        DSMImage(
            Modifier.fillMaxSize(),
            Parameters(R.drawable.error_image.toString(), SQUARE, fill = Fill.FIT)
        )
    }

    /**
     * Builds a page-level empty state with only the description switched on (header off, no call
     * to action). Its text comes from a string resource, and its picture comes from lambda1 above.
     */
    val lambda2: @Composable () -> Unit = {
        EmptyStatePageLevel(
            parameters = PageParameters(
                Type.CUSTOM,
                Description.ON,
                Header.OFF,
                CallToAction.NONE,
                descriptionText = StringResolver.stringResource(R.string.errorDescription)
            ),
            image = lambda1
        )
    }

    /**
     * Renders InvoiceDetailsError with no arguments.
     */
    val lambda3: @Composable () -> Unit = {
        InvoiceDetailsError()
    }
}

object `ComposableSingletons$InvoiceDetailsLoaderKt` {
    val lambda1: @Composable () -> Unit = {
        InvoiceDetailsLoader()
    }
}

object `ComposableSingletons$InvoiceDetailsProductListKt` {
    /**
     * Passes a fixed two-item list, so the product list renders with sample rows and preformatted
     * price strings.
     */
    val lambda1: @Composable () -> Unit = {
        InvoiceDetailsProductList(
            listOf(
                InvoiceItem("Cerveja", "Lata 350ml", "R$10,00", "R$5,00", "x2", "Box"),
                InvoiceItem("Agua", "Garrafa 600ml", "R$10,00", "R$1,00", "x10", "Caixa de exibi\u00e7\u00e3o")
            )
        )
    }
}

object `ComposableSingletons$InvoiceDetailsSummaryKt` {
    /**
     * First summary variant: the first flag is false, the fourth string is non-empty and both
     * trailing flags are false. Both callbacks are no-ops, so taps do nothing.
     */
    val lambda1: @Composable () -> Unit = {
        InvoiceDetailsSummary(
            summary = InvoiceSummaryModel(
                false, "12345678910", "Example Distributor", "preview", "", "June 22, 2023", "June 20, 2023",
                "\$300,00", false, false
            ),
            onAction = {},
            onClick = {}
        )
    }

    /**
     * Differs from lambda1 only in the first flag (true), an empty fourth string and the ninth
     * argument (true), so it shows the other combination of those inputs.
     */
    val lambda2: @Composable () -> Unit = {
        InvoiceDetailsSummary(
            summary = InvoiceSummaryModel(
                true, "12345678910", "Example Distributor", "", "", "June 22, 2023", "June 20, 2023",
                "\$300,00", true, false
            ),
            onAction = {},
            onClick = {}
        )
    }
}

object `ComposableSingletons$InvoiceDetailsTotalSummaryKt` {
    /**
     * Sample totals with four entries; the third FreeGoodEntry field is either null or a string
     * tag such as "GREEN" or "TOTAL".
     */
    val lambda1: @Composable () -> Unit = {
        InvoiceDetailsTotalSummary(
            TotalSummaryModel(
                "R$100,00",
                "R$2,00",
                listOf(
                    FreeGoodEntry("Subtotal", "R$9,99", null),
                    FreeGoodEntry("Discount", "R$1,50", "GREEN"),
                    FreeGoodEntry("Imposto F2E", "R$0,50", null),
                    FreeGoodEntry("Total", "R$11,50", "TOTAL")
                ),
                "R$99,00"
            )
        )
    }
}
