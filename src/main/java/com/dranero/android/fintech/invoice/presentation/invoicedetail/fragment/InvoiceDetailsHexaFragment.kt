package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState
import com.dranero.android.fintech.invoice.presentation.invoicedetail.InvoiceDetailsActions
import com.dranero.android.fintech.invoice.presentation.invoicedetail.NavigationEvent
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.HexaInvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel
import kotlinx.coroutines.launch

/**
 * An invoice's details (its summary, lines and totals) for the invoice the navigation arguments
 * name (`invoice_details_arguments`), which reach the view model as its saved state; its lines can
 * be put in the cart again (reorder).
 */
class InvoiceDetailsHexaFragment : Fragment() {

    val invoiceDetailsViewModel: HexaInvoiceDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaInvoiceDetailsViewModelProvider(this, null, { requireArguments() }, ViewModelStoreProvider1(this), null)()
            as HexaInvoiceDetailsViewModel
    }

    val reorderViewModel: ReorderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ReorderViewModelProvider(this, null, null, ViewModelStoreProvider2(this), null)() as ReorderViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { InvoiceDetailsThemedContent(this@InvoiceDetailsHexaFragment)() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                invoiceDetailsViewModel.actions.collect(::onAction)
            }
        }
        reorderViewModel.state.observe(viewLifecycleOwner) { state ->
            invoiceDetailsViewModel.showReorderMessage(state == ReorderState.SUCCESS)
        }
    }

    /** Puts the invoice's lines in the cart. */
    fun reorder() {
        reorderViewModel.reorderFromDetail(invoiceDetailsViewModel.invoiceDetail)
    }

    private fun onAction(action: InvoiceDetailsActions) {
        when (action) {
            is InvoiceDetailsActions.OpenExternalUrl ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            is InvoiceDetailsActions.onNavigationEvent -> when (action.event) {
                NavigationEvent.Back -> findNavController().popBackStack()
            }
            InvoiceDetailsActions.Reorder -> reorder()
            else -> Unit
        }
    }
}
