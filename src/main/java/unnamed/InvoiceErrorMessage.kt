/*
 * Describes an invoice error to display: required message text plus an optional support phone,
 * dismissal type and message-view type, each defaulting to null.
 */
package unnamed

import com.dranero.android.fintech.invoice.legacy.invoice.ui.components.customalertmessage.CustomAlertMessageView
import com.dranero.android.sdk.customviews.CustomMessageView

data class InvoiceErrorMessage(
    val message: String,
    val supportPhone: String? = null,
    val alertDismissType: CustomAlertMessageView.AlertDismissType? = null,
    val alertType: CustomMessageView.Companion.Type? = null
)
