package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import unnamed.HexaPendingInvoicesListAdapter

/**
 * The invoices awaiting payment, in views, as a section of the invoices screen: each row opens its
 * invoice and, with a payment status, hosts its bank slip button. The state is handed on to the
 * invoices screen's shared model; error messages go through the leaving-BEES alert when it is on.
 */
class HexaPendingInvoicesListFragment : Fragment() {

    val viewModel: PendingInvoicesListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaPendingViewModelProvider(this, null, null, null, null)() as PendingInvoicesListViewModel
    }

    val invoiceViewModel: InvoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaInvoiceViewModelProvider(this, null, null, { ViewModelOwner.from(requireActivity(), requireActivity()) }, null)() as InvoiceViewModel
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { HexaPendingInvoicesListAdapter(childFragmentManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver { state: Any? ->
            state as PendingInvoicesResult
            if (state is PendingInvoicesResult.Success) {
                adapter.setPendingInvoices(viewModel.getPendingInvoicesListItem(state.invoices, requireContext()))
                // The adapter counts its rows only once they are set, so the list takes it then.
                (view as RecyclerView).adapter = adapter
                viewModel.updateHasFailedInvoices(state.invoices)
            }
            invoiceViewModel.setOpenInvoicesState(state)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(PendingInvoicesErrorHandler(viewModel, this) as Function1<Any?, Unit>))
    }
}
