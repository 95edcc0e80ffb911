package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel


import unnamed.ContextUtils
import unnamed.PayInvoiceFlow

internal class PendingInvoicesErrorHandler(
    private val model: PendingInvoicesListViewModel,
    private val fragment: HexaPendingInvoicesListFragment
) : Function1<String?, Unit> {

    /**
     * Handle the error message.
     * If the leaving alert is enabled, it is passed on to the invoice view model. If not, it is
     * shown with the fragment's context. The message is cleared afterwards.
     *
     * @param error The error message to handle.
     */
    override fun invoke(error: String?) {
        // A null message is ignored, and the error is not cleared for it.
        error?.let {
            // The flag is read on each call, so consecutive messages can take different routes.
            if (model.isLeavingBeesAlertEnabled()) {
                fragment.invoiceViewModel.setPayInvoiceFlow(PayInvoiceFlow.ErrorMessage(it))
            } else {
                ContextUtils.showMessage(fragment.requireContext(), it)
            }
            // Runs after either route, and only for a non-null message.
            fragment.viewModel.clearErrorMessage()
        }
    }
}
