package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dranero.android.fintech.invoice.presentation.invoiceslist.fragment.InvoicesScreen
import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel
import com.dranero.android.fintech.invoice.utils.BeesTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The invoices screen of the main graph: the account's invoices awaiting payment, then all of
 * them page by page and within the dates the user picks; a tapped invoice opens its details.
 */
class InvoiceFragment : Fragment() {

    internal val invoicesListViewModel: InvoicesListViewModel by viewModel()

    val pendingInvoicesListViewModel: PendingInvoicesListViewModel by viewModel()

    /** While true (a date filter is set), only the list of all invoices shows. */
    private val otherSectionsHidden = mutableStateOf(false)

    fun hideAllOtherSections(hide: Boolean) {
        otherSectionsHidden.value = hide
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    InvoicesScreen(
                        viewModel = invoicesListViewModel,
                        pendingViewModel = pendingInvoicesListViewModel,
                        showOtherSections = !otherSectionsHidden.value,
                        onDatesFiltered = ::hideAllOtherSections,
                        fragmentManager = childFragmentManager
                    )
                }
            }
        }
}
