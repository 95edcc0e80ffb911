/*
 * The callback contract a container screen implements so that invoice views can drive its loading
 * state, progress bar, container visibility, open and closed counts, alerts and dialogs.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.listeners

import com.dranero.android.sdk.customviews.CustomMessageView

interface InvoiceContainerListener {

    //Loading
    fun setLoading(isLoading: Boolean)

    // Progress
    fun showProgressBarVisibility(isVisible: Boolean)

    fun showContainers()

    fun hideContainers()

    // Update number of invoices
    fun updateOpenAndClosedInvoices(openInvoices: Int, closedInvoices: Int)

    /**
     * A plain alert, dismissed by its button unless another dismiss type is passed.
     */
    fun showAlert(text: String, alertType: CustomMessageView.Companion.Type, dismissType: CustomMessageView.Companion.DismissType = CustomMessageView.Companion.DismissType.BUTTON)

    /**
     * This overload adds clickable text that runs onClick; color may be left null.
     */
    fun showAlert(text: String, textToClick: String,
                  alertType: CustomMessageView.Companion.Type,
                  color: Int? = null,
                  onClick: () -> Unit)

    fun hideAlert()

    fun showCustomDialog(message: String)
}
