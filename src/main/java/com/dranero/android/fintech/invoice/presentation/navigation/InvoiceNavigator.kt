package com.dranero.android.fintech.invoice.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments
import org.koin.core.context.GlobalContext
import unnamed.InvoiceExternalActions
import unnamed.R
import unnamed.navigateToId

/**
 * Opens an invoice's details on the main graph, under the argument its fragment args read: in views
 * (the legacy details with their export) when the invoices' HEXA DSM flag puts the list in views, else in Compose.
 */
class InvoiceNavigator(private val navController: NavController) : InvoiceExternalActions {
    override fun openInvoiceDetails(arguments: InvoiceDetailsArguments) {
        val inViews = GlobalContext.get().get<InvoiceConfigurationRepository>().getConfigs().isHexaDsmEnabled
        navController.navigateToId(if (inViews) R.id.invoiceDetailsFragment else R.id.invoiceDetailsHexaFragment, bundleOf("invoice_details_arguments" to arguments))
    }
}
