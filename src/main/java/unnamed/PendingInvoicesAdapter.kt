/*
 * Builds the pending-invoice rows, each holding the mapper, the repository, a fragment manager and
 * a click listener. The listener and the fragment manager are late-set fields, so setClickListener
 * and setFragmentManager must both run before the first holder is made.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository

internal class PendingInvoicesAdapter(
    private val pendingInvoicesListItemMapper: InvoiceMapper,
    private val firebaseRepository: InvoiceConfigurationRepository
) : ItemListAdapter<PendingInvoicesListItem, PendingInvoicesViewHolder>() {

    /**
     * Reading this or parentFragmentManager before it is set throws
     * UninitializedPropertyAccessException, so the first row would fail to inflate.
     */
    lateinit var pendingInvoicesItemClickListener: PendingInvoicesViewHolder.PendingInvoicesItemClickListener
    lateinit var parentFragmentManager: FragmentManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingInvoicesViewHolder {
        val binding = PendingInvoicesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The repository is the final argument and is passed by position, so it must stay in the
        // constructor's last parameter slot.
        return PendingInvoicesViewHolder(
            binding = binding,
            parentFragmentManager = parentFragmentManager,
            pendingInvoicesItemClickListener = pendingInvoicesItemClickListener,
            pendingInvoicesListItemMapper = pendingInvoicesListItemMapper,
            firebaseRepository
        )
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        parentFragmentManager = fragmentManager
    }

    fun setClickListener(clickListener: PendingInvoicesViewHolder.PendingInvoicesItemClickListener) {
        pendingInvoicesItemClickListener = clickListener
    }
}
