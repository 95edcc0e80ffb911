/*
 * View model with two separate message streams for invoices, one for errors and one for info.
 * Callers post an InvoiceMessageEnum, and observers read it from the matching read-only LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.r
import com.dranero.android.fintech.invoice.presentation.common.model.InvoiceMessageEnum

class InvoiceMessageViewModel: r() {

    /**
     * Private so that only the post methods can emit.
     */
    private val errorMessageData = MutableEventData<InvoiceMessageEnum>()
    val errorMessage: LiveData<InvoiceMessageEnum> = errorMessageData.asLiveData()

    private val infoMessageData = MutableEventData<InvoiceMessageEnum>()
    val infoMessage: LiveData<InvoiceMessageEnum> = infoMessageData.asLiveData()

    fun postInfoMessage(invoiceMessageEnum: InvoiceMessageEnum) {
        infoMessageData.post(invoiceMessageEnum)
    }

    fun postErrorMessage(invoiceMessageEnum: InvoiceMessageEnum) {
        errorMessageData.post(invoiceMessageEnum)
    }
}
