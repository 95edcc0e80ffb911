/*
 * A button that sends the invoice currently held by the parent's shared details model to the
 * reorder model, and shows a toast for each reorder state that arrives after the view is created.
 * Both view models are created lazily on their first read in onCreateView. The button's visibility
 * is decided then, and onViewCreated skips a state that was already held before the view existed.
 */
package com.dranero.android.fintech.invoice.presentation.reorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * The legacy details' Reorder button (with the reorder flag): puts the lines of the invoice that the details (its
 * parent, whose view model it shares) loaded back into the cart, then says how that ended.
 */
class ReorderFragment : Fragment() {

    val reorderViewModel: ReorderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ReorderFragmentReorderViewModel(this, null, null, ReorderFragmentViewModelStoreHolder(this), null)()
    }

    val invoiceDetailsViewModel: InvoiceDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the parent fragment, so it is the same instance the parent uses;
        // requireParentFragment throws IllegalStateException when this fragment is not hosted
        // inside another fragment.
        ReorderFragmentSharedInvoiceDetailsViewModel(this, null, null, { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }, null)()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.invoice_summary_reorder)
            // Checked once, when the view is built; a later change is not reflected until the view
            // is created again, and GONE leaves no space in the layout.
            visibility = if (reorderViewModel.canReorder()) View.VISIBLE else View.GONE
            // The details value is read at tap time, not at view creation, so a tap before the
            // details have loaded passes null on.
            setOnClickListener { reorderViewModel.reorderFromDetail(invoiceDetailsViewModel.invoiceDetailLiveData.value) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData hands a new observer its current value at once. When a state is already held,
        // for example one set before this view was created, that first delivery is dropped so its
        // toast is not shown a second time.
        var skipRetained = reorderViewModel.state.value != null
        reorderViewModel.state.observe(viewLifecycleOwner) { state ->
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            // Only SUCCESS gets the success text; every other state gets the error text.
            val message = if (state == ReorderState.SUCCESS) R.string.reorder_success_message else R.string.reorder_error_message
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
