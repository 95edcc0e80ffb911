/*
 * Loads invoice pages through a use case on the IO context and publishes them as LiveData for a
 * list screen. Construction fetches page 0 at once, and applyDateFilter stores a range, tracks the
 * filter event and reloads from page 0. Each later page is gated by canLoadPage against
 * totalPages, which only successful responses update. Each page is posted with its page number,
 * while resultState carries Loading and then the outcome of page 0 only; getAllInvoiceListItem
 * separately turns list items into compose models whose click opens invoice details.
 */
package com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.legacy.extensions.getDateFormat
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments
import com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper.InvoiceItemMapper
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import java.util.Date
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.InvoiceExternalActions
import unnamed.InvoiceItemComposeModel
import unnamed.InvoiceItemUiModel
import unnamed.InvoiceRequestInfo
import unnamed.InvoiceUseCase
import unnamed.InvoicesResult

internal class InvoicesListViewModel(
    private val invoiceUseCase: InvoiceUseCase,
    private val invoicesItemMapper: InvoiceItemMapper,
    private val invoiceConfigurationRepository: InvoiceConfigurationRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val invoiceTracker: InvoiceTracker,
    private val invoiceActions: InvoiceExternalActions,
) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext =
        Job() + coroutineContextProvider.getMainContext()

    /**
     * Starts at 0, so only page 0 passes canLoadPage until a successful response arrives; a failed
     * response keeps the previous count.
     */
    private var totalPages: Int = 0

    /**
     * Changed only by applyDateFilter and sent with every request, including later pages, so
     * paging stays within the current range.
     */
    var startDate: Date? = null
        private set
    var endDate: Date? = null
        private set

    /**
     * Pairs the requested page number with that page's mapped items, so observers can tell which
     * page each list belongs to.
     */
    val invoicesPage = MutableLiveData<Pair<Int, List<InvoiceItemUiModel>>>()

    val resultState = MutableLiveData<InvoicesResult>()

    /**
     * The first load runs with both dates null.
     */
    init {
        getInvoicesList()
    }

    fun getAllInvoiceListItem(
        context: Context,
        list: List<InvoiceItemUiModel>
    ): List<InvoiceItemComposeModel> {
        // The pattern gets an "EEEE, " prefix so the weekday name leads; if getDateFormat returned
        // "dd/MM/yyyy", the mapper would receive "EEEE, dd/MM/yyyy".
        val dateFormat = getDateFormat(
            invoiceConfigurationRepository.getConfigs().multiDateFormat
        )

        // The click callback may get a null id, which becomes an empty invoice id, and the details
        // toolbar title is always empty.
        return list.map { item ->
            invoicesItemMapper.toHexaItem(
                invoice = item.invoice,
                dateFormat = "EEEE, $dateFormat",
                context = context,
                locale = beesConfigurationRepository.getLocale()
            ) { id ->
                invoiceActions.openInvoiceDetails(
                    InvoiceDetailsArguments(
                        invoiceId = id ?: "",
                        toolbarTitle = ""
                    )
                )
            }
        }
    }

    fun applyDateFilter(startDate: Date?, endDate: Date?) {
        this.startDate = startDate
        this.endDate = endDate
        // The sort and screen labels are fixed strings, whatever range is passed.
        invoiceTracker.trackListViewFilteredWithFilterData(
            startDate,
            endDate,
            "Date",
            "Ascending",
            "Invoices"
        )
        // Reloads from page 0; totalPages keeps its old value until that response succeeds.
        getInvoicesList()
    }

    /**
     * Page 0 is always allowed so a reload works before any response has set totalPages; with
     * totalPages = 3, pages 0 to 2 pass.
     */
    fun canLoadPage(page: Int): Boolean = page == 0 || page < totalPages

    // Only the first page drives the loading and result state.
    fun getInvoicesList(page: Int = 0) {
        if (canLoadPage(page)) {
            if (page == 0) resultState.postValue(InvoicesResult.Loading)
            viewModelScope.launch {
                // The request and the item mapping both run on the IO context, which is why
                // results go out through postValue rather than setValue.
                withContext(coroutineContextProvider.getIoContext()) {
                    val result = invoiceUseCase.getAllInvoices(
                        InvoiceRequestInfo(
                            page = page,
                            startDate = startDate,
                            endDate = endDate
                        )
                    )
                    if (result is InvoicesResult.Success) {
                        // The locale and date format are read again for every invoice in the page.
                        invoicesPage.postValue(
                            Pair(
                                page,
                                result.data.invoices.map { invoice ->
                                    invoicesItemMapper.toListItem(invoice,
                                        beesConfigurationRepository.getLocale(),
                                        "EEEE, ${getDateFormat(invoiceConfigurationRepository.getConfigs().multiDateFormat)}")
                                }.toList()
                            )
                        )
                        // When the response carries no total page count, one page is assumed, so
                        // only page 0 stays loadable.
                        totalPages = result.data.pagination.totalPages ?: 1
                    }
                    // Page 0 posts its outcome whether it succeeded or not, replacing Loading;
                    // outcomes of later pages never reach resultState.
                    if (page == 0) resultState.postValue(result)
                }
            }
        }
    }
}
