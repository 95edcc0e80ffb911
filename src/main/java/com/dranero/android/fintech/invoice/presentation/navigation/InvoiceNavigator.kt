package com.dranero.android.fintech.invoice.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments
import unnamed.InvoiceExternalActions
import unnamed.R
import unnamed.navigateToId

/** Opens an invoice's details on the main graph, under the argument its fragment args read. */
class InvoiceNavigator(private val navController: NavController) : InvoiceExternalActions {
    override fun openInvoiceDetails(arguments: InvoiceDetailsArguments) {
        navController.navigateToId(R.id.invoiceDetailsHexaFragment, bundleOf("invoice_details_arguments" to arguments))
    }
}
