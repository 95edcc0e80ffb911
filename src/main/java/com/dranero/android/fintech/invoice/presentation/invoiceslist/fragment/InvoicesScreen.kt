package com.dranero.android.fintech.invoice.presentation.invoiceslist.fragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.fintech.invoice.R
import androidx.fragment.app.FragmentManager
import com.dranero.android.fintech.invoice.presentation.customviews.EmptyStateViewCompose
import com.dranero.android.fintech.invoice.presentation.customviews.FragmentContainerCompose
import com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.fragment.HexaExportPayPendingInvoiceFragment
import com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment.HexaInvoiceThirdPartyFragment
import com.dranero.android.fintech.invoice.presentation.customviews.InvoiceItemCompose
import com.dranero.android.fintech.invoice.presentation.customviews.SkeletonLoaderView
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult
import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.invoiceslist.fragment.component.DateFilter
import org.joda.time.DateTime
import unnamed.BeesTypography
import unnamed.InvoiceItemUiModel
import unnamed.InvoicesResult

/**
 * The account's invoices under the date filter: those awaiting payment first (unless
 * [showOtherSections] is off, as while a date is set), then every invoice within the dates as the list view model reads them, its pages in order (each page's rows in, the
 * next one is asked for). Each row opens its invoice's details when tapped.
 */
@Composable
internal fun InvoicesScreen(
    viewModel: InvoicesListViewModel,
    pendingViewModel: PendingInvoicesListViewModel,
    showOtherSections: Boolean,
    onDatesFiltered: (Boolean) -> Unit,
    fragmentManager: FragmentManager? = null
) {
    val context = LocalContext.current
    val pending by pendingViewModel.state.observeAsState()
    val pendingItems = remember(pending) {
        (pending as? PendingInvoicesResult.Success)?.invoices
            ?.let { pendingViewModel.getPendingInvoicesListItem(it, context) }
            .orEmpty()
    }
    val result by viewModel.resultState.observeAsState(InvoicesResult.Loading)
    val page by viewModel.invoicesPage.observeAsState()
    // Page number -> its rows; a first page (a new load or date filter) starts the list again.
    val pages = remember { mutableStateMapOf<Int, List<InvoiceItemUiModel>>() }
    LaunchedEffect(page) {
        page?.let { (number, items) ->
            if (number == 0) pages.clear()
            pages[number] = items
        }
    }
    val rows = pages.keys.sorted().flatMap { pages.getValue(it) }
    val items = remember(rows) { viewModel.getAllInvoiceListItem(context, rows) }

    Column(Modifier.fillMaxSize()) {
        // The third-party portals' alert (its own fragment, as the invoices screen hosts it).
        fragmentManager?.let { manager ->
            FragmentContainerCompose(manager, remember { HexaInvoiceThirdPartyFragment() }, Modifier.fillMaxWidth())
        }
        // The dates filter the list of all invoices; while one is set, the other sections hide.
        AndroidView(
            factory = { viewContext ->
                (LayoutInflater.from(viewContext).inflate(R.layout.invoices_date_filter, null) as DateFilter).apply {
                    setDateFilterListener(object : DateFilter.DateFilterListener {
                        override fun onDatesChanged(startDate: DateTime?, endDate: DateTime?) {
                            onDatesFiltered(startDate != null || endDate != null)
                            viewModel.applyDateFilter(startDate?.toDate(), endDate?.toDate())
                        }

                        override fun trackFilterClicked() = Unit
                    })
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        when {
            result is InvoicesResult.Loading && items.isEmpty() ->
                AndroidView(factory = { SkeletonLoaderView(it) }, modifier = Modifier.fillMaxSize())
            result is InvoicesResult.Success && items.isEmpty() -> EmptyStateViewCompose(
                Modifier.fillMaxSize(),
                imageRes = R.drawable.empty_state_image,
                stateDescription = stringResource(R.string.invoices_empty_state)
            )
            else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                if (showOtherSections && pendingItems.isNotEmpty()) {
                    SectionTitle(stringResource(R.string.invoices_pending_section))
                    pendingItems.forEachIndexed { index, item ->
                        // As the pending list's view holder: a row with a payment status hosts its bank slip button.
                        val exportPay = remember(item.invoice.invoiceId) {
                            item.invoice.paymentStatus?.takeIf { it.isNotEmpty() }?.let {
                                HexaExportPayPendingInvoiceFragment().newInstance(it, item.invoice.invoiceId.orEmpty(), item.invoice.vendor?.id.orEmpty())
                            }
                        }
                        InvoiceItemCompose(
                            invoiceItemComposeModel = item,
                            fragmentManager = fragmentManager,
                            fragment = exportPay,
                            isFirstItem = index == 0
                        )
                    }
                    SectionTitle(stringResource(R.string.invoices_all_section))
                }
                items.forEachIndexed { index, item ->
                    InvoiceItemCompose(
                        invoiceItemComposeModel = item,
                        fragmentManager = null,
                        fragment = null,
                        isFirstItem = index == 0
                    )
                }
                // Once the last row is in, the next page is asked for (the view model knows the count).
                LaunchedEffect(items.size) {
                    val next = (pages.keys.maxOrNull() ?: 0) + 1
                    if (viewModel.canLoadPage(next)) viewModel.getInvoicesList(next)
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing)),
        style = BeesTypography.typography.title.copy(color = colorResource(R.color.textPrimary))
    )
}
