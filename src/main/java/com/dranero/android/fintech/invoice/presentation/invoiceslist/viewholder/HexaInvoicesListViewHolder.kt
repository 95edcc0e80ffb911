/*
 * A RecyclerView holder whose whole row is a ComposeView that renders one invoice item inside
 * BeesTheme.
 */
package com.dranero.android.fintech.invoice.presentation.invoiceslist.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.fintech.invoice.presentation.customviews.InvoiceItemCompose
import com.dranero.android.fintech.invoice.utils.BeesTheme
import unnamed.InvoiceItemComposeModel

class HexaInvoicesListViewHolder(
    private val composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView) {

    fun bind(
        item: InvoiceItemComposeModel,
        isFirstItem: Boolean,
    ) {
        // Each bind replaces the composition, so a recycled holder shows only the latest item. No
        // fragment or fragment manager is given to the item.
        composeView.setContent {
            BeesTheme {
                InvoiceItemCompose(
                    invoiceItemComposeModel = item,
                    fragmentManager = null,
                    fragment = null,
                    isFirstItem = isFirstItem,
                )
            }
        }
    }
}
