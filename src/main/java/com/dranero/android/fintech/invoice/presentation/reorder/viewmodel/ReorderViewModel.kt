/*
 * Starts a reorder from an invoice and publishes the outcome. reorderFromDetail first sends one
 * tracking event for each item that has an id and a quantity, then calls reorder. reorder launches
 * the use case on the view-model scope and posts the returned ReorderState through state.
 * canReorder only forwards the use case's check.
 */
package com.dranero.android.fintech.invoice.presentation.reorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState
import com.dranero.android.fintech.invoice.legacy.core.Configuration
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.launch
import unnamed.InvoiceReorder

class ReorderViewModel(private val reorderUseCase: InvoiceReorder, val tracker: InvoiceTracker) : ViewModel() {

    private val mutableState = MutableLiveData<ReorderState>()
    val state: LiveData<ReorderState>
        get() = mutableState

    fun canReorder(): Boolean = reorderUseCase.isReorderable()

    fun reorder(invoiceDetailItems: List<InvoiceDetailItem>?) {
        viewModelScope.launch {
            // A null list is turned into an empty one before the call. viewModelScope runs on the
            // main dispatcher, so setting value directly is allowed here. The launched job is
            // cancelled when the view model is cleared.
            mutableState.value = reorderUseCase.reorder(invoiceDetailItems.orEmpty())
        }
    }

    fun reorderFromDetail(invoiceDetail: InvoiceDetail?) {
        // Nothing happens when the detail or its item list is null. Tracking always runs before
        // the reorder is launched, and a missing vendor is passed on as a null vendorId.
        if (invoiceDetail != null) {
            invoiceDetail.invoiceDetailItem?.let {
                trackReorderItems(it, invoiceDetail.vendor?.id)
                reorder(it)
            }
        }
    }

    fun trackReorderItems(items: List<InvoiceDetailItem>, vendorId: String?) {
        items.forEach {
            // Items without an id or a quantity are skipped only for tracking; reorder still
            // receives the full list. A missing package name is sent as an empty string.
            if (it.itemId != null && it.quantity != null) {
                tracker.trackAddProductReorder(
                    it, Configuration.locale,
                    it.invoiceDetailItemPackage?.name ?: "", vendorId
                )
            }
        }
    }
}
