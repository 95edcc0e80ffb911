/*
 * Holds the invoice details screen state in LiveData: the caller asks it to load an invoice by id,
 * and it publishes the raw invoice, the mapped screen info and a loading flag. Loading runs on a
 * main-dispatcher coroutine scope whose Job is cancelled in onCleared. The caller pushes export
 * visibility and the export result in through setters, and screen tracking is forwarded to the
 * tracker.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import unnamed.DispatcherProvider
import unnamed.InvoiceDetailUseCase
import unnamed.InvoiceDetailsScreenInfo
import unnamed.InvoiceDetailResource as Resource
import unnamed.toLiveData

class InvoiceDetailsViewModel(
    private val useCase: InvoiceDetailUseCase,
    private val tracker: InvoiceTracker,
    private val mapper: DetailsMapper
) : ViewModel() {

    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops a load that is
     * still in progress.
     */
    private val job = Job()
    private val scope = CoroutineScope(DispatcherProvider.main() + job) // mended: defaultStore is a background thread, where the LiveData below can't be set

    private val _invoiceDetail = MutableLiveData<InvoiceDetail>()
    val invoiceDetailLiveData: LiveData<InvoiceDetail> = _invoiceDetail.toLiveData()

    private val _invoiceDetailResult = MutableLiveData<Resource<InvoiceDetailsScreenInfo>>()
    val detailResultLiveData: LiveData<Resource<InvoiceDetailsScreenInfo>> = _invoiceDetailResult.toLiveData()

    private val _isExportEnable = MutableLiveData<Boolean>()
    val exportVisible: LiveData<Boolean> = _isExportEnable.toLiveData()

    /**
     * loading is a LiveData used to update the view layer about the
     * current loading state
     * */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * _exportSuccess is a private LiveData var holding the result of the export operation,
     * exposed to the view layer through exportSuccess
     * */
    private val _exportSuccess = MutableLiveData<Boolean>()
    val exportSuccess: LiveData<Boolean>
        get() = _exportSuccess.toLiveData()

    private var exportMethod: ExportInvoiceMethod? = null

    /**
     * Sets loading to true before launching, so it must be called on the main thread. A Success
     * with content posts the raw invoice and then the mapped info. Any other result, including a
     * Success with null content, posts Resource.Loading() as the failure value and leaves
     * invoiceDetailLiveData unchanged. In both cases loading goes back to false.
     */
    fun loadInvoiceDetails(invoiceId: String) {
        setLoading(true)
        scope.launch {
            val result = useCase.getInvoiceDetailInfo(invoiceId)
            (result as? Resource.Success)?.content?.let { invoiceDetail ->
                _invoiceDetail.value = invoiceDetail
                _invoiceDetailResult.value = Resource.Success(
                    content = mapper.map(invoiceDetail)
                )
            } ?: run {
                _invoiceDetailResult.value = Resource.Loading()
            }
            setLoading(false)
        }
    }

    /**
     * Reports the screen view under the given name, then the info view with the given fields;
     * unlike loadInvoiceDetails it reads nothing from stored state.
     */
    fun trackScreen(
        screenName: String,
        invoiceId: String,
        invoiceIssueDate: Date?,
        dueDate: Date?,
        vendorId: String,
        invoiceStatus: String?
    ) {
        tracker.trackInvoiceDetailScreen(screenName)
        tracker.trackInvoiceDetailsScreenInfoViewed(
            invoiceId = invoiceId,
            dueDate = dueDate,
            invoiceIssueDate = invoiceIssueDate,
            vendorId = vendorId,
            invoiceStatus = invoiceStatus
        )
    }

    fun setExportVisible(isExportVisible: Boolean) {
        _isExportEnable.value = isExportVisible
    }

    /**
     * A null method leaves the previously stored method in place, so only the success flag
     * changes.
     */
    fun setExportResult(success: Boolean, method: ExportInvoiceMethod? = null) {
        method?.let { exportMethod = it }
        _exportSuccess.value = success
    }

    /**
     * setLoading() updates the loading state
     * */
    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
