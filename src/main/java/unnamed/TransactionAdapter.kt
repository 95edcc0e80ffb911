/*
 * Pages transaction rows into a RecyclerView, binding each TransactionVO to an inflated item that
 * shows its formatted date, reason, optional description and colored point amount. DIFF_CALLBACK
 * lets the paging adapter match rows by id and decide whether to redraw them by full equality of
 * the value object.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.base.extensions.formatISO8601
import com.dranero.android.rewards.data.domain.model.TransactionVO
import com.dranero.android.rewards.databinding.TransactionItemBinding

internal class TransactionAdapter :
    PagingDataAdapter<TransactionVO, TransactionAdapter.TransactionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val inflater = parent.context.layoutInflater

        // Passing parent supplies its layout params, while attachToRoot stays false because
        // RecyclerView attaches the row itself.
        val binding = TransactionItemBinding.inflate(inflater, parent, false)

        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, so such rows stay unbound
        // and keep whatever the recycled view last showed.
        getItem(position)?.let { holder.bind(it) }

    }

    inner class TransactionViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once per holder and used to resolve each transaction type's date format.
         */
        private val itemResources: Resources = binding.root.resources

        fun bind(transaction: TransactionVO) {
            // The date pattern depends on the transaction type and is formatted in the
            // transaction's own locale rather than the device's.
            binding.date.text = transaction.timestamp.formatISO8601(
                dateFormat = transaction.type.resolve(itemResources),
                locale = transaction.locale
            )
            binding.title.text = transaction.reason
            binding.detail.apply {
                // GONE rather than INVISIBLE, so a hidden description takes no space; the text is
                // set either way.
                visibility = if (transaction.shouldShowDescription) View.VISIBLE else View.GONE
                text = transaction.description
            }
            binding.amount.apply {
                // amountType is passed to the helper as a color to resolve against the item's
                // context.
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        transaction.amountType
                    )
                )
                text = transaction.points
            }
        }
    }

    companion object {
        /**
         * One shared object returned as the change payload; it is identified by reference, not by
         * content.
         */
        val payloadMarker = Any()

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionVO>() {
            // The same id means the same transaction row, so DiffUtil updates or moves the row
            // instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: TransactionVO, newItem: TransactionVO): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TransactionVO,
                newItem: TransactionVO
            ): Boolean {
                // Any field difference in the value object counts as changed content and triggers
                // a rebind.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: TransactionVO,
                newItem: TransactionVO
            ): Any? {
                // Returns the marker when the two items differ only in id, and null otherwise,
                // which leads to a full bind.
                return if (hasEqualContents(oldItem, newItem)) {
                    payloadMarker
                } else {
                    null
                }
            }
        }

        /**
         * Copies the old item with the new id so that the comparison ignores id; items that differ
         * only in id then compare equal.
         */
        private fun hasEqualContents(oldItem: TransactionVO, newItem: TransactionVO) =
            oldItem.copy(id = newItem.id) == newItem
    }
}
