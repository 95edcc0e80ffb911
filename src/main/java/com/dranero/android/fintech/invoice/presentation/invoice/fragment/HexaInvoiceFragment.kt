/*
 * Builds its whole layout in code: an alert, the date filter, a frame that holds the pending
 * invoices child fragment, and the paged list. Changing the dates hides the pending frame while
 * any date is set and re-filters the list view model. Scrolling to the end of the list asks for
 * the next page when the view model allows it. Page 0 replaces the adapter's rows and later pages
 * append to them. The list's result state is passed to the activity-shared InvoiceViewModel, whose
 * error messages appear in the alert.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.legacy.invoice.ui.components.customalertmessage.CustomAlertMessageView
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoiceslist.fragment.component.DateFilter
import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment.HexaPendingInvoicesListFragment
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.InvoicesListAdapter

/**
 * The invoices screen in views, when the invoices' HEXA DSM flag is on: the date filter, the
 * invoices awaiting payment (hidden while a date is set), then all the account's invoices page by page; a
 * tapped invoice opens its details. The invoices' state is shared with the activity's screens.
 */
class HexaInvoiceFragment : Fragment() {

    /**
     * Resolved from the activity's store, so other fragments of the activity that resolve it there
     * share this instance.
     */
    val invoiceViewModel: InvoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SharedInvoiceViewModelLambda(this, null, null, { ViewModelOwner.from(requireActivity(), requireActivity()) }, null)() as InvoiceViewModel
    }

    internal val invoicesListViewModel: InvoicesListViewModel by viewModel()

    private val invoiceConfigurationRepository by lazy(LazyThreadSafetyMode.NONE) { InvoiceKoinInjectServiceLambda(this, null, null)() }

    /**
     * The adapter lives as long as the fragment, which outlasts its views, so onDestroyView
     * detaches it from the list and drops the list reference.
     */
    private val adapter = InvoicesListAdapter()
    private var listView: RecyclerView? = null

    /**
     * Assigned in onCreateView; calling hideAllOtherSections before then throws.
     */
    private lateinit var otherSections: View

    fun hideAllOtherSections(hide: Boolean) {
        // The frame is visible only when nothing hides it and the configuration enables pending
        // invoices; clearing both dates with that flag off still leaves it gone.
        otherSections.visibility = if (hide || !invoiceConfigurationRepository.getConfigs().hasPendingInvoiceEnabled) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val alert = CustomAlertMessageView(context).apply { visibility = View.GONE }
        // Inflated without a parent, so the XML root's layout attributes are ignored and addView
        // gives it the LinearLayout's defaults.
        val dateFilter = inflater.inflate(R.layout.invoices_date_filter, null) as DateFilter
        val hideSections = HideSectionsFunctionReference(this)
        dateFilter.setDateFilterListener(object : DateFilter.DateFilterListener {
            override fun onDatesChanged(startDate: DateTime?, endDate: DateTime?) {
                // Either date being set hides the pending section; only when both are null is it
                // shown again, subject to the configuration.
                hideSections(startDate != null || endDate != null)
                invoicesListViewModel.applyDateFilter(startDate?.toDate(), endDate?.toDate())
            }

            override fun trackFilterClicked() = Unit
        })
        // The section of the invoices awaiting payment, shown when the configuration turns it on.
        otherSections = FrameLayout(context).apply {
            id = R.id.invoicesOtherSections
            visibility = if (invoiceConfigurationRepository.getConfigs().hasPendingInvoiceEnabled) View.VISIBLE else View.GONE
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HexaInvoiceFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // At the list's end the next page is asked for (the view model knows the count).
                    val next = (invoicesListViewModel.invoicesPage.value?.first ?: 0) + 1
                    // With page 2 loaded, page 3 is asked for; with no page yet, page 1 is asked
                    // for. The request goes out only when the list cannot scroll further down and
                    // canLoadPage agrees.
                    if (!recyclerView.canScrollVertically(1) && invoicesListViewModel.canLoadPage(next)) invoicesListViewModel.getInvoicesList(next)
                }
            })
        }
        listView = list
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(alert)
            addView(dateFilter)
            addView(otherSections)
            // A height of 0 with weight 1 lets the list take the space left below the other views.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroyView() {
        listView?.adapter = null
        listView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation, the child fragment manager restores the pending
        // list itself, and replacing it again would rebuild it.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(R.id.invoicesOtherSections, HexaPendingInvoicesListFragment()).commit()
        invoicesListViewModel.invoicesPage.observe(viewLifecycleOwner) { (page, rows) ->
            val items = invoicesListViewModel.getAllInvoiceListItem(requireContext(), rows)
            if (page == 0) adapter.replaceItems(items) else adapter.appendItems(items)
        }
        invoicesListViewModel.resultState.observe(viewLifecycleOwner, invoiceViewModel::setInvoiceListState)
        // The alert is the layout's first child because onCreateView adds it first; this cast
        // depends on that order.
        invoiceViewModel.getInvoiceErrorMessage().observe(viewLifecycleOwner) {
            ((view as ViewGroup).getChildAt(0) as CustomAlertMessageView).show(it.message, it.supportPhone, it.alertDismissType)
        }
    }
}
