/*
 * Composes the invoice details route inside BeesTheme, wired to the fragment's details view model.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.fintech.invoice.presentation.invoicedetail.compose.InvoiceDetailsRoute
import androidx.compose.material.MaterialTheme

internal class InvoiceDetailsThemedContent(
    private val fragment: InvoiceDetailsHexaFragment
) {
    @Composable
    operator fun invoke() {
        com.dranero.android.fintech.invoice.utils.BeesTheme {
            // The background colour is read inside the BeesTheme block, so it uses whatever
            // MaterialTheme colours that block provides.
            InvoiceDetailsRoute(
                Modifier.background(MaterialTheme.colors.background),
                fragment.invoiceDetailsViewModel
            )
        }
    }
}
