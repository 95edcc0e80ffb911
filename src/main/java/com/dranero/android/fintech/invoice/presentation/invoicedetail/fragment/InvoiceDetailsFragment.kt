/*
 * Builds the legacy details screen in code: a title, a text header, two child-fragment containers
 * and a list of lines, all fed by the details view model's LiveData. onViewCreated adds the export
 * and reorder children once and observes the model. It asks for the invoice only when nothing is
 * loaded yet, so a recreated view reuses data already loaded.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.R
import com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment.ExportInvoiceFragment
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.reorder.fragment.ReorderFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner
import unnamed.InvoiceDetailsFragmentArgs
import unnamed.InvoiceItemsAdapter
import unnamed.InvoiceDetailResource

/**
 * An invoice's details in views (the legacy details, which the views list opens): the invoice, its seller, dates and
 * total, its lines and taxes, its Download (ExportInvoiceFragment, with the export flag) and its Reorder (ReorderFragment). A finished export is
 * told to the invoices' shared model; a failed one shows its message.
 */
class InvoiceDetailsFragment : Fragment() {

    /**
     * Built on first use and only from the main thread, hence no locking;
     * ViewModelOwner.from(this, this) scopes it to this fragment, so it outlives view recreation.
     */
    val invoiceDetailsViewModel: InvoiceDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        InvoiceDetailsViewModelLambda(this, null, null, { ViewModelOwner.from(this, this) }, null)()
    }

    /**
     * Scoped to the activity instead, so the success it is told about reaches whatever else in
     * that activity holds the same model.
     */
    val invoiceViewModel: InvoiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        InvoiceSharedViewModelLambda(this, null, null, { ViewModelOwner.from(requireActivity(), requireActivity()) }, null)()
    }

    /**
     * Lives as long as the fragment, not the view: each new RecyclerView gets this same adapter.
     */
    private val adapter: InvoiceItemsAdapter by lazy(LazyThreadSafetyMode.NONE) { FragmentInjectLambda(this, null, null)() }

    /**
     * Both are set in onCreateView and read by the observers registered in onViewCreated, which
     * must run after it.
     */
    private lateinit var title: TextView
    private lateinit var header: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        title = TextView(context)
        header = TextView(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InvoiceDetailsFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(header)
            // Hidden until exportVisible emits true; the ids are the targets of the child
            // transaction below.
            addView(FrameLayout(context).apply { id = R.id.invoiceExportContainer; visibility = View.GONE })
            addView(FrameLayout(context).apply { id = R.id.invoiceReorderContainer })
            // Zero height with weight 1 makes the list take whatever height the texts and
            // containers leave.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val export = view.findViewById<View>(R.id.invoiceExportContainer)
        // On a restore the child fragment manager brings the children back itself; replacing them
        // again would create fresh instances and drop their state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.invoiceExportContainer, ExportInvoiceFragment())
                .replace(R.id.invoiceReorderContainer, ReorderFragment()).commit()
        }
        invoiceDetailsViewModel.exportVisible.observe(viewLifecycleOwner) { export.visibility = if (it) View.VISIBLE else View.GONE }
        invoiceDetailsViewModel.invoiceDetailLiveData.observe(viewLifecycleOwner) { detail ->
            title.text = detail.invoiceLabel
            // Runs on every emitted detail; a date that is missing or does not parse goes to
            // tracking as null.
            invoiceDetailsViewModel.trackScreen(SCREEN_NAME, detail.invoiceId.orEmpty(), detail.date.toDate(), detail.dueDate.toDate(), detail.vendor?.id.orEmpty(), detail.status)
        }
        invoiceDetailsViewModel.detailResultLiveData.observe(viewLifecycleOwner) { result ->
            val info = (result as? InvoiceDetailResource.Success)?.content
            // Joins only the non-null parts, one per line; a result that is not Success clears the
            // header and hands the adapter null.
            header.text = info?.let { listOfNotNull(it.seller?.displayName, it.issueDate, it.dueDate, it.total).joinToString("\n") }
            adapter.setData(info)
        }
        // LiveData hands a new observer its last value; after a rotation that would repeat a past
        // export's toast or notification, so a value already present at registration is dropped
        // once.
        var skipRetained = invoiceDetailsViewModel.exportSuccess.value != null
        invoiceDetailsViewModel.exportSuccess.observe(viewLifecycleOwner) { success ->
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            if (success) invoiceViewModel.notifySuccess() else Toast.makeText(requireContext(), R.string.export_error_message, Toast.LENGTH_LONG).show()
        }
        // Read from the configuration on each view creation, before the load, so the container's
        // visibility follows the current flag.
        invoiceDetailsViewModel.setExportVisible(get<InvoiceConfigurationRepository>().getConfigs().hasExportInvoiceEnabled)
        if (invoiceDetailsViewModel.invoiceDetailLiveData.value == null) {
            invoiceDetailsViewModel.loadInvoiceDetails(InvoiceDetailsFragmentArgs.fromBundle(requireArguments()).invoiceDetailsArguments.invoiceId)
        }
    }

    /**
     * Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp; Locale.US fixes
     * the digits whatever the device locale, and null or unparsable text gives null.
     */
    private fun String?.toDate() = this?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it.take(10)) }.getOrNull() }

    private companion object {
        const val SCREEN_NAME = "Invoice Details"
    }
}
